package br.com.cyrotro.lojadebolsa.net;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class HttpUrlConnectionFactory {
}
