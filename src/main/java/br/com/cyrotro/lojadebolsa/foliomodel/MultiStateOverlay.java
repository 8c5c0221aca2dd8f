package br.com.cyrotro.lojadebolsa.foliomodel;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay with several states, one shown at a time; each state is a label.
 */
public class MultiStateOverlay extends Overlay {
    public List<String> states = new ArrayList<String>();
}
