package br.com.cyrotro.lojadebolsa.content;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Would hold the page renderers of the folio views. This app's articles are HTML pages shown by
 * their own web views, so it makes and holds none, and has nothing to release.
 */
@Singleton
public class RendererFactory {
    @Inject
    public RendererFactory() {
    }

    /**
     * Releases the renderers made for the closing folio view: none are made.
     */
    public void releaseResources() {
    }
}
