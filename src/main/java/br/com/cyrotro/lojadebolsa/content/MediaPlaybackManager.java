package br.com.cyrotro.lojadebolsa.content;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injected into the folio view; nothing in this app plays media yet.
 */
@Singleton
public class MediaPlaybackManager {
    @Inject
    public MediaPlaybackManager() {
    }
}
