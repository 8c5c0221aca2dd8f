package br.com.cyrotro.lojadebolsa.auth;

/**
 * The sign-in service the app hands sign-in off to.
 */
public interface AuthenticationProvider {
}
