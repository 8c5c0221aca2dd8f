package br.com.cyrotro.lojadebolsa.content.overlays;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class CustomVideoView {
}
