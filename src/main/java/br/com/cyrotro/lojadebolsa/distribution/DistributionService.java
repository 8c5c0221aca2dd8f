package br.com.cyrotro.lojadebolsa.distribution;

import br.com.cyrotro.lojadebolsa.auth.AuthenticationProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the content viewer's distribution sign-in service, which this app hands off to and
 * does not have: it signs nobody in.
 */
@Singleton
public class DistributionService implements AuthenticationProvider {
    @Inject
    public DistributionService() {
    }
}
