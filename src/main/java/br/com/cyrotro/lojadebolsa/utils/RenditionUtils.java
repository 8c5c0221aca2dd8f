package br.com.cyrotro.lojadebolsa.utils;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class RenditionUtils {
}
