package br.com.cyrotro.lojadebolsa.image;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected into the folio view; nothing in this app pools bitmaps yet.
 */
@Singleton
public class BitmapPool {
    @Inject
    public BitmapPool() {
    }
}
