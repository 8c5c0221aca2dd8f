package br.com.cyrotro.lojadebolsa.analytics.overlays;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class VideoOverlayTracker {
}
