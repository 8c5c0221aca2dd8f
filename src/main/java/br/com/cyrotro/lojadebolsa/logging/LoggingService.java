package br.com.cyrotro.lojadebolsa.logging;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class LoggingService {
}
