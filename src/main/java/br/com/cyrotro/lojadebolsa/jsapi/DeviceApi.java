/*
 * A singleton page service that only gives its name and path, deviceService.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceApi extends PathOnlyApiService {
    @Inject
    public DeviceApi() {
        super("deviceService");
    }
}
