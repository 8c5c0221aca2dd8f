package br.com.cyrotro.lojadebolsa.library.operation;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class SignOut {
}
