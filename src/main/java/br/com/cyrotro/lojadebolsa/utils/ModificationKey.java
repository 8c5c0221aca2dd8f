package br.com.cyrotro.lojadebolsa.utils;

/**
 * A token that the owner of a model object holds; the object's protected setters take only the
 * key it was made with.
 */
public final class ModificationKey {
}
