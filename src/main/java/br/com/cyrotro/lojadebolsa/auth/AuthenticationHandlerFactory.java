package br.com.cyrotro.lojadebolsa.auth;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class AuthenticationHandlerFactory {
}
