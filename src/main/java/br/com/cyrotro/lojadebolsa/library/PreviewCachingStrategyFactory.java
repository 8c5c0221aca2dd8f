package br.com.cyrotro.lojadebolsa.library;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class PreviewCachingStrategyFactory {
}
