/*
 * A singleton page service that only gives its name and path, authenticationService.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthenticationApi extends PathOnlyApiService {
    @Inject
    public AuthenticationApi() {
        super("authenticationService");
    }
}
