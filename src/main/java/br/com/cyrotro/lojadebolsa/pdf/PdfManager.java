package br.com.cyrotro.lojadebolsa.pdf;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the PDF renderer, which this app does not have: folios here are HTML.
 */
@Singleton
public class PdfManager {
    @Inject
    public PdfManager() {
    }
}
