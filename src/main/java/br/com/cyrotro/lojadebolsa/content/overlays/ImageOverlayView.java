package br.com.cyrotro.lojadebolsa.content.overlays;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class ImageOverlayView {
}
