package br.com.cyrotro.lojadebolsa.folioview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The folio view's root: the content filling it and one drawer, at the left, shown over it when
 * open. The gravity arguments name that left drawer.
 */
public class FolioDrawerLayout extends FrameLayout {
    private final FrameLayout _content;
    private View _drawer;

    public FolioDrawerLayout(Context context) {
        super(context);
        _content = new FrameLayout(context);
        addView(_content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The folio view keeps the focus: the activity's tap handler reads the current focus.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * The frame the content goes in.
     */
    public FrameLayout getContent() {
        return _content;
    }

    /**
     * Sets the drawer, closed, widthPx wide along the left edge.
     */
    public void setDrawer(View drawer, int widthPx) {
        if (_drawer != null) {
            removeView(_drawer);
        }
        _drawer = drawer;
        drawer.setVisibility(GONE);
        addView(drawer, new LayoutParams(widthPx, LayoutParams.MATCH_PARENT, Gravity.LEFT));
    }

    public boolean isDrawerOpen(int gravity) {
        return _drawer != null && _drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        if (_drawer != null) {
            _drawer.setVisibility(VISIBLE);
        }
    }

    public void closeDrawer(int gravity) {
        if (_drawer != null) {
            _drawer.setVisibility(GONE);
        }
    }
}
