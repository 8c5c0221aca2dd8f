/*
 * A singleton page service that only gives its name and path, dialogService.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DialogApi extends PathOnlyApiService {
    @Inject
    public DialogApi() {
        super("dialogService");
    }
}
