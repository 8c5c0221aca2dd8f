package br.com.cyrotro.lojadebolsa.foliomodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions run one after the other or all at once, loopCount times (a negative count: until
 * cancelled).
 */
public class OverlayActionGroup extends BaseOverlayAction {
    public enum Type {
        PARALLEL,
        SEQUENCE
    }

    public Type type;
    public List<BaseOverlayAction> actions = new ArrayList<BaseOverlayAction>();
    public int loopCount = 1;

    @Override
    public String toString() {
        return type + " of " + (actions != null ? actions.size() : 0) + " actions, loopCount " + loopCount;
    }
}
