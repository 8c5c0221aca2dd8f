package br.com.cyrotro.lojadebolsa.library.operation;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class SignIn {
}
