/*
 * A tappable overlay whose label text comes from the manifest's label attribute.
 */
package br.com.cyrotro.lojadebolsa.foliomodel;

public class ButtonOverlay extends Overlay {
    public String label;
}
