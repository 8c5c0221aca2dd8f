/*
 * Two orientation values; their declaration order sets their ordinals.
 */
package br.com.cyrotro.lojadebolsa.model;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
