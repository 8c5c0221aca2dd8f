package br.com.cyrotro.lojadebolsa.net;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class HttpUrlConnectionFactory {
}
