/*
 * The folioDataService page API service: its init JSON holds only that path.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioDataApi extends PathOnlyApiService {
    @Inject
    public FolioDataApi() {
        super("folioDataService");
    }
}
