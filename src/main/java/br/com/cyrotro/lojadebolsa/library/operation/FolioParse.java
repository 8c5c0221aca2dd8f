package br.com.cyrotro.lojadebolsa.library.operation;

import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.Folio;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The lazy parse of a folio: reads each article's own manifest, the article at the focus index
 * first, then the others in order. Articles already parsed are skipped.
 */
public class FolioParse extends Operation<FolioParse.Progress> {
    private final Folio _folio;
    private final int _focusIndex;
    private final FolioXmlReader _folioXmlReader;

    public FolioParse(Folio folio, int focusIndex, FolioXmlReader folioXmlReader) {
        _folio = folio;
        _focusIndex = focusIndex;
        _folioXmlReader = folioXmlReader;
    }

    public String getFolioId() {
        return _folio.getId();
    }

    @Override
    protected void work() throws Exception {
        List<Article> order = new ArrayList<Article>(_folio.getArticles());
        if (_focusIndex > 0 && _focusIndex < order.size()) {
            order.add(0, order.remove(_focusIndex));
        }
        for (Article article : order) {
            if (isCancelled()) {
                return;
            }
            if (!article.isParsed()) {
                InputStream stream = new FileInputStream(article.getManifestFile());
                try {
                    _folioXmlReader.readArticleXml(stream, article);
                } finally {
                    stream.close();
                }
            }
        }
    }

    /**
     * The progress type of the parse; nothing reads its progress.
     */
    public static class Progress {
    }
}
