package br.com.cyrotro.lojadebolsa.foliomodel;

/**
 * An action bound to an overlay's event.
 */
public abstract class BaseOverlayAction {
}
