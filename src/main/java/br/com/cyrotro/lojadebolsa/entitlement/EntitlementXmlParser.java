package br.com.cyrotro.lojadebolsa.entitlement;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class EntitlementXmlParser {
}
