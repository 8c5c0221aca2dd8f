/*
 * A singleton page service that only gives its name and path, analyticsService.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsApi extends PathOnlyApiService {
    @Inject
    public AnalyticsApi() {
        super("analyticsService");
    }
}
