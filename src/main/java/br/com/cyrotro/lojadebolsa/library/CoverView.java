package br.com.cyrotro.lojadebolsa.library;

import br.com.cyrotro.lojadebolsa.model.Folio;

public class CoverView {
    public void setFolio(Folio folio) {
    }
}
