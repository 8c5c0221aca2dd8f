/*
 * Wraps the article list read-only, links each article back to this folio and indexes the articles
 * by id in list order. The cover path resolves against the root folder. Scroll position changes
 * without a modification key. persist writes state through the statically injected
 * PersistenceManager, so that injection must have run before persist is called.
 */
package br.com.cyrotro.lojadebolsa.model;

import br.com.cyrotro.lojadebolsa.foliomodel.SupportedOrientations;
import br.com.cyrotro.lojadebolsa.persistence.PersistenceManager;
import br.com.cyrotro.lojadebolsa.utils.ModificationKey;

import java.io.File;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A folio: a folder holding Folio.xml and one folder for each of its articles.
 */
public class Folio extends ContentImpl {
    @Inject static PersistenceManager _persistenceManager;

    private final File _root;
    private final SupportedOrientations _supportedOrientations;
    private final boolean _rightBinding;
    private final String _coverFile;
    private final List<Article> _articles;
    /**
     * Keyed by article id; a second article with the same id replaces the first in this map, but
     * both stay in the article list.
     */
    private final Map<String, Article> _partsMap = new LinkedHashMap<String, Article>();
    /**
     * Volatile so a reader on another thread sees the newest position.
     */
    private volatile ScrollPosition _scrollPosition = ScrollPosition.BEGINNING;

    public Folio(ModificationKey key, String id, String title, File root,
                 SupportedOrientations supportedOrientations, boolean rightBinding, String coverFile,
                 List<Article> articles) {
        super(key, id, title);
        _root = root;
        _supportedOrientations = supportedOrientations;
        _rightBinding = rightBinding;
        _coverFile = coverFile;
        // The list passed in is wrapped, not copied, so later changes the caller makes to it show
        // through.
        _articles = Collections.unmodifiableList(articles);
        for (Article article : articles) {
            article.setFolio(this);
            _partsMap.put(article.getId(), article);
        }
    }

    public File getRoot() {
        return _root;
    }

    public SupportedOrientations getSupportedOrientations() {
        return _supportedOrientations;
    }

    public boolean isRightBinding() {
        return _rightBinding;
    }

    /**
     * The cover image file named in the manifest, or null when it names none.
     */
    public File getCoverFile() {
        return _coverFile != null ? new File(_root, _coverFile) : null;
    }

    public List<Article> getArticles() {
        return _articles;
    }

    public Map<String, Article> getPartsMap() {
        return _partsMap;
    }

    public ScrollPosition getScrollPosition() {
        return _scrollPosition;
    }

    public void setScrollPosition(ScrollPosition scrollPosition) {
        ScrollPosition old = _scrollPosition;
        _scrollPosition = scrollPosition;
        // No key check here. ScrollPosition.equals decides whether a change fires, so moving from
        // BEGINNING to a saved index 0 still dispatches.
        changed("scrollPosition", old, scrollPosition);
    }

    /**
     * Saves this folio's state, to be read back when the library reads its folios again.
     */
    public void persist() throws SQLException {
        _persistenceManager.saveFolio(this);
    }
}
