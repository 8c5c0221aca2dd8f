package br.com.cyrotro.lojadebolsa.foliomodel;

/**
 * An action on an overlay: the one with the id in target, or the sender when target is null.
 * name is NEXT_STATE, PREVIOUS_STATE or GOTO_STATE (with state, counted from 0).
 */
public class OverlayAction extends BaseOverlayAction {
    public static final String NEXT_STATE = "next";
    public static final String PREVIOUS_STATE = "previous";
    public static final String GOTO_STATE = "state";

    public String target;
    public String name;
    public int state;
}
