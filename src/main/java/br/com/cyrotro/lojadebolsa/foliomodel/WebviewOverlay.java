package br.com.cyrotro.lojadebolsa.foliomodel;

import android.net.Uri;

/**
 * A web page over the article, loaded at once (autoLoad) or on a tap.
 */
public class WebviewOverlay extends Overlay {
    public Uri uri;
    public boolean autoLoad;
}
