package br.com.cyrotro.lojadebolsa.library.model;

import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LibraryViewModel {
    private final SignalFactory.SignalImpl<Void> _changedSignal = new SignalFactory.SignalImpl<Void>();

    @Inject
    public LibraryViewModel() {
    }

    public void updateDisplayableFolios() {
    }

    public List<Folio> getDisplayableFolios() {
        return null;
    }

    public Signal<Void> getChangedSignal() {
        return _changedSignal;
    }
}
