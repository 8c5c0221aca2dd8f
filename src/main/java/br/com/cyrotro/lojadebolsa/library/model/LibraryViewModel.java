package br.com.cyrotro.lojadebolsa.library.model;

import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What the native library shows: the library's folios sorted by title (then id), kept current
 * from the folio map's add and remove signals.
 */
@Singleton
public class LibraryViewModel {
    private static final Comparator<Folio> BY_TITLE = new Comparator<Folio>() {
        @Override
        public int compare(Folio a, Folio b) {
            int byTitle = String.valueOf(a.getTitle()).compareTo(String.valueOf(b.getTitle()));
            return byTitle != 0 ? byTitle : a.getId().compareTo(b.getId());
        }
    };

    private final LibraryModel _libraryModel;
    private final SignalFactory.SignalImpl<Void> _changedSignal;
    private volatile List<Folio> _displayableFolios;

    @Inject
    public LibraryViewModel(LibraryModel libraryModel, SignalFactory signalFactory) {
        _libraryModel = libraryModel;
        _changedSignal = signalFactory.createSignal();
        _displayableFolios = sortedFolios();

        Signal.Handler<List<Folio>> folioMapHandler = new Signal.Handler<List<Folio>>() {
            @Override
            public void onDispatch(List<Folio> folios) {
                updateDisplayableFolios();
            }
        };
        _libraryModel.getFolios().getAddSignal().add(folioMapHandler);
        _libraryModel.getFolios().getRemoveSignal().add(folioMapHandler);
    }

    /**
     * Recomputes the displayable folios as a new list, so a listener holding the old one sees
     * the change, and dispatches the changed signal.
     */
    public void updateDisplayableFolios() {
        _displayableFolios = sortedFolios();
        _changedSignal.dispatch(null);
    }

    public List<Folio> getDisplayableFolios() {
        return _displayableFolios;
    }

    public Signal<Void> getChangedSignal() {
        return _changedSignal;
    }

    private List<Folio> sortedFolios() {
        List<Folio> folios = new ArrayList<Folio>(_libraryModel.getFolios().clone().values());
        Collections.sort(folios, BY_TITLE);
        return Collections.unmodifiableList(folios);
    }
}
