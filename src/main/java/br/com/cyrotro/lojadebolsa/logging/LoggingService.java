package br.com.cyrotro.lojadebolsa.logging;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class LoggingService {
}
