package br.com.cyrotro.lojadebolsa.foliomodel;

/**
 * Pairs an overlay's event with the action it runs.
 */
public class OnEventOverlayBinding {
    public enum Type {
        TAP
    }

    public Type event;
    public BaseOverlayAction action;

    public OnEventOverlayBinding(Type event, BaseOverlayAction action) {
        this.event = event;
        this.action = action;
    }
}
