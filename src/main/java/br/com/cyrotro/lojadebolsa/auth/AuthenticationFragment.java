package br.com.cyrotro.lojadebolsa.auth;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class AuthenticationFragment {
}
