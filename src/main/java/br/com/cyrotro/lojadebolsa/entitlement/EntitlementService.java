package br.com.cyrotro.lojadebolsa.entitlement;

import br.com.cyrotro.lojadebolsa.auth.AuthenticationProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the publisher's entitlement sign-in service, which this app hands off to and does
 * not have: it signs nobody in.
 */
@Singleton
public class EntitlementService implements AuthenticationProvider {
    @Inject
    public EntitlementService() {
    }
}
