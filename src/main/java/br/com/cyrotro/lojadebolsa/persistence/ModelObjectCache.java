package br.com.cyrotro.lojadebolsa.persistence;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class ModelObjectCache {
}
