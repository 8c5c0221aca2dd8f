package br.com.cyrotro.lojadebolsa.persistence;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class ModelObjectCache {
}
