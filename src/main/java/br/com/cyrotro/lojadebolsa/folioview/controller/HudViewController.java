package br.com.cyrotro.lojadebolsa.folioview.controller;

import android.app.ActionBar;
import android.app.Activity;
import android.view.WindowManager;

import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

/**
 * The HUD: the activity's action bar, carrying its menu and the folio's title with home as up.
 * While it is hidden the activity is full screen.
 */
public class HudViewController {
    static final int HUD_TIMEOUT_MS = 3000;

    private final Activity _activity;
    private final ActionBar _actionBar;
    private final ThreadUtils _threadUtils;

    private final Runnable _hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideHud();
        }
    };

    public HudViewController(Activity activity, Folio folio, ThreadUtils threadUtils) {
        _activity = activity;
        _threadUtils = threadUtils;
        _actionBar = activity.getActionBar();
        _actionBar.setTitle(folio.getTitle());
        _actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public void hideHud() {
        _threadUtils.removeFromUiThread(_hideRunnable);
        _actionBar.hide();
        _activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showHud() {
        _activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        _actionBar.show();
    }

    public boolean hudIsVisible() {
        return _actionBar.isShowing();
    }

    /**
     * Hides the HUD after a few seconds, counted again from each call.
     */
    public void startHudTimer() {
        _threadUtils.postOnUiThread(_hideRunnable, HUD_TIMEOUT_MS, true);
    }
}
