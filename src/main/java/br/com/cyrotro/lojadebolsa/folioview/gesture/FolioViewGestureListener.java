package br.com.cyrotro.lojadebolsa.folioview.gesture;

import android.view.GestureDetector;

import br.com.cyrotro.lojadebolsa.folioview.view.FolioDrawerLayout;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioViewGestureListener {
    @Inject
    public FolioViewGestureListener() {
    }

    public void setRoot(FolioDrawerLayout root) {
    }

    public void setUnhandledOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
    }
}
