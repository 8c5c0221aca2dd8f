package br.com.cyrotro.lojadebolsa.analytics.overlays;

public class OverlayTracker {
    public void trackStart(boolean autoStart) {
    }
}
