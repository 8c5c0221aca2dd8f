/*
 * Holds the folio view's current folio and orientation as one shared instance. Setting the folio
 * dispatches a change message with the old and new folio on every call, even when both are the
 * same. The orientation to request follows from the current folio.
 */
package br.com.cyrotro.lojadebolsa.folioview.model;

import br.com.cyrotro.lojadebolsa.foliomodel.SupportedOrientations;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.Orientation;
import br.com.cyrotro.lojadebolsa.signal.ChangeSignalMessage;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioViewModel {
    private final SignalFactory.SignalImpl<ChangeSignalMessage<Folio>> _currentFolioChangedSignal = new SignalFactory.SignalImpl<ChangeSignalMessage<Folio>>();
    private Folio _currentFolio;
    private Orientation _currentOrientation;

    @Inject
    public FolioViewModel() {
    }

    public void setCurrentFolio(Folio folio) {
        Folio old = _currentFolio;
        _currentFolio = folio;
        // Dispatched after the field is set, so a handler calling getCurrentFolio already sees the
        // new folio.
        _currentFolioChangedSignal.dispatch(new ChangeSignalMessage<Folio>(old, folio));
    }

    public Folio getCurrentFolio() {
        return _currentFolio;
    }

    public SupportedOrientations getOrientationToRequest() {
        // With no folio yet, or after setting null, NONE is returned.
        return _currentFolio != null ? _currentFolio.getSupportedOrientations() : SupportedOrientations.NONE;
    }

    public void setCurrentOrientation(Orientation orientation) {
        // Only stored; no signal is dispatched when the orientation changes.
        _currentOrientation = orientation;
    }

    public Orientation getCurrentOrientation() {
        return _currentOrientation;
    }

    public Signal<ChangeSignalMessage<Folio>> getCurrentFolioChangedSignal() {
        return _currentFolioChangedSignal;
    }
}
