package br.com.cyrotro.lojadebolsa.content.overlays;

/**
 * Provided by ApplicationModule; no job of this app animates overlays yet.
 */
public class AnimatorSetFactory {
}
