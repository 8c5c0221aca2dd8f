package br.com.cyrotro.lojadebolsa.foliomodel;

import android.net.Uri;

/**
 * Opens a link: navto:// and goto:// inside the app, other URIs in the in-app browser or outside.
 */
public class OpenLinkAction extends OverlayAction {
    public Uri uri;
    public boolean openInApp;
    public boolean requestConfirmation;
}
