/*
 * Orientations a folio allows; an absent or unrecognised manifest value maps to NONE.
 */
package br.com.cyrotro.lojadebolsa.foliomodel;

public enum SupportedOrientations {
    NONE,
    PORTRAIT_ONLY,
    LANDSCAPE_ONLY,
    PORTRAIT_AND_LANDSCAPE
}
