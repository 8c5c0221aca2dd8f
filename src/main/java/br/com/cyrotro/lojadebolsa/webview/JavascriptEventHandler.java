package br.com.cyrotro.lojadebolsa.webview;

/**
 * Receives the touch events that a page's bridge script reports.
 */
public interface JavascriptEventHandler {
    void onJSEvent(String type, int clientX, int clientY, int deltaX, int deltaY, boolean eventConsumed);

    boolean canScroll(int x, int y, int deltaX, int deltaY);
}
