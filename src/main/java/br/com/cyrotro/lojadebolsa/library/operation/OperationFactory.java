/*
 * Builds FolioParse operations, handing each the FolioXmlReader this singleton got by injection,
 * so callers give only the folio and the focus index.
 */
package br.com.cyrotro.lojadebolsa.library.operation;

import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.model.Folio;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the operations, handing them their dependencies.
 */
@Singleton
public class OperationFactory {
    private final FolioXmlReader _folioXmlReader;

    @Inject
    public OperationFactory(FolioXmlReader folioXmlReader) {
        _folioXmlReader = folioXmlReader;
    }

    public FolioParse createFolioParse(Folio folio, int focusIndex) {
        // The focus index is not checked here; FolioParse checks it.
        return new FolioParse(folio, focusIndex, _folioXmlReader);
    }
}
