package br.com.cyrotro.lojadebolsa.image;

import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Would hold the images decoded for the folio views. No view of this app decodes its images
 * through it, so it holds none, and has nothing to release.
 */
@Singleton
public class BitmapFactory {
    @Inject static ThreadUtils _threadUtils;

    @Inject
    public BitmapFactory() {
    }

    /**
     * Releases the images held for the closing folio view (all of them when all is true): none
     * are held.
     */
    public void releaseResources(boolean all) {
    }
}
