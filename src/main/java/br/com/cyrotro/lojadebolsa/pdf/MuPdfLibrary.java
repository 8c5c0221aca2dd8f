package br.com.cyrotro.lojadebolsa.pdf;

import android.content.Context;

import javax.inject.Inject;

/**
 * Stand-in for the native PDF library, which this app does not have.
 */
public class MuPdfLibrary {
    @Inject static Context _context;
}
