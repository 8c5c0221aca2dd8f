package br.com.cyrotro.lojadebolsa.model;

import br.com.cyrotro.lojadebolsa.foliomodel.Overlay;
import br.com.cyrotro.lojadebolsa.utils.FileUtils;
import br.com.cyrotro.lojadebolsa.utils.ModificationKey;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * An article of a folio. Its folder, named by its id, holds its own manifest, which the lazy
 * parse reads: the content file and the overlays.
 */
public class Article extends ContentImpl {
    public static final String MANIFEST = "Article.xml";

    @Inject static FileUtils _fileUtils;

    private Folio _folio;
    private volatile boolean _parsed = false;
    private String _contentFile;
    private List<Overlay> _overlays = Collections.emptyList();

    public Article(ModificationKey key, String id, String title) {
        super(key, id, title);
    }

    void setFolio(Folio folio) {
        _folio = folio;
    }

    public Folio getFolio() {
        return _folio;
    }

    public File getFolder() {
        return _fileUtils.appendPathToFile(_folio.getRoot(), getId());
    }

    public File getManifestFile() {
        return _fileUtils.appendPathToFile(getFolder(), MANIFEST);
    }

    public boolean isParsed() {
        return _parsed;
    }

    /**
     * The content file named in the article's manifest; null until the manifest is read.
     */
    public File getContentFile() {
        return _contentFile != null ? _fileUtils.appendPathToFile(getFolder(), _contentFile) : null;
    }

    public List<Overlay> getOverlays() {
        return _overlays;
    }

    /**
     * Called by the lazy parse once the article's manifest is read; dispatches "isParsed".
     */
    public void setParsed(String contentFile, List<Overlay> overlays) {
        _contentFile = contentFile;
        _overlays = Collections.unmodifiableList(overlays);
        _parsed = true;
        changed("isParsed", false, true);
    }
}
