package br.com.cyrotro.lojadebolsa.library.operation;

import br.com.cyrotro.lojadebolsa.model.Folio;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OperationFactory {
    @Inject
    public OperationFactory() {
    }

    public FolioParse createFolioParse(Folio folio, int focusIndex) {
        return new FolioParse();
    }
}
