package br.com.cyrotro.lojadebolsa.entitlement;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class DirectEntitlementService {
}
