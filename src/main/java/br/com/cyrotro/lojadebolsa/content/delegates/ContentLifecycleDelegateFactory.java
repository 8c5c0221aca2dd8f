package br.com.cyrotro.lojadebolsa.content.delegates;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class ContentLifecycleDelegateFactory {
}
