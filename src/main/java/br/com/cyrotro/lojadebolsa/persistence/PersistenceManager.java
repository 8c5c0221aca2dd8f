package br.com.cyrotro.lojadebolsa.persistence;

import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.ScrollPosition;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Saves folios' state in the app's database and reads it back by folio id.
 */
@Singleton
public class PersistenceManager {
    private final ApplicationOpenHelper _openHelper;

    @Inject
    public PersistenceManager(ApplicationOpenHelper openHelper) {
        _openHelper = openHelper;
    }

    public synchronized void saveFolio(Folio folio) throws SQLException {
        FolioState state = new FolioState();
        state.id = folio.getId();
        state.installed = folio.isInstalled();
        state.viewable = folio.isViewable();
        state.volumeId = folio.getVolumeId();
        state.focusIndex = ScrollPosition.BEGINNING.equals(folio.getScrollPosition())
                ? -1 : folio.getScrollPosition().getFocusIndex();
        getDao().createOrUpdate(state);
    }

    /**
     * The saved reading position of the folio with this id, or BEGINNING when none is saved.
     */
    public synchronized ScrollPosition loadScrollPosition(String folioId) throws SQLException {
        FolioState state = getDao().queryForId(folioId);
        return state == null || state.focusIndex < 0 ? ScrollPosition.BEGINNING : new ScrollPosition(state.focusIndex);
    }

    private Dao<FolioState, String> getDao() throws SQLException {
        return _openHelper.getDao(FolioState.class);
    }
}
