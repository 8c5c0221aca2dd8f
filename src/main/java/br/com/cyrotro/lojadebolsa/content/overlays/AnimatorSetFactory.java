package br.com.cyrotro.lojadebolsa.content.overlays;

/**
 * Provided by ApplicationModule; nothing in this app animates overlays yet.
 */
public class AnimatorSetFactory {
}
