package br.com.cyrotro.lojadebolsa.foliomodel;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay of an article: its id, its place on the article (in pixels) and its bindings.
 */
public class Overlay {
    public String id;
    public int x;
    public int y;
    public int width;
    public int height;
    public List<OnEventOverlayBinding> bindings = new ArrayList<OnEventOverlayBinding>();
}
