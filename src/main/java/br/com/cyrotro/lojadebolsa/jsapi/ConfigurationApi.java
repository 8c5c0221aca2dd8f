/*
 * A singleton page service that only gives its name and path, configurationService.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigurationApi extends PathOnlyApiService {
    @Inject
    public ConfigurationApi() {
        super("configurationService");
    }
}
