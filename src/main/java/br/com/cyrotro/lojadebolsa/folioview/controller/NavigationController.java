package br.com.cyrotro.lojadebolsa.folioview.controller;

import android.net.Uri;

import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NavigationController {
    private final SignalFactory.SignalImpl<Void> _newPositionSavedSignal = new SignalFactory.SignalImpl<Void>();
    private final SignalFactory.SignalImpl<Void> _navigatedBackSignal = new SignalFactory.SignalImpl<Void>();

    @Inject
    public NavigationController() {
    }

    public void setCurrentFolio(Folio folio) {
    }

    public Signal<Void> getNewPositionSavedSignal() {
        return _newPositionSavedSignal;
    }

    public Signal<Void> getNavigatedBackSignal() {
        return _navigatedBackSignal;
    }

    public boolean canGoToPreviousReadingPosition() {
        return false;
    }

    public void goToLastSavedPosition() {
    }

    public void gotoLibrary() {
    }

    /**
     * A horizontal swipe or fling of deltaX pixels: towards the left (negative) goes to the next
     * article, to the right the previous one; the other way round for a right-bound folio.
     */
    public void handleHorizontalSwipe(int deltaX) {
    }

    public void handleNavToUri(Uri uri) {
    }

    public void handleGoToUri(Uri uri) {
    }

    public void handleUri(Uri uri, boolean openInApp) {
    }
}
