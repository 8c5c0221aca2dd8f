/*
 * Singleton that holds the shared navigation controller, content factory and thread helper and
 * hands them to each HUD or folio controller it builds, so callers pass only the activity and the
 * folio.
 */
package br.com.cyrotro.lojadebolsa.folioview.controller;

import android.app.Activity;

import br.com.cyrotro.lojadebolsa.content.ContentFactory;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the folio view's controllers, handing them their dependencies.
 */
@Singleton
public class ViewControllerFactory {
    private final NavigationController _navigationController;
    private final ContentFactory _contentFactory;
    private final ThreadUtils _threadUtils;

    @Inject
    public ViewControllerFactory(NavigationController navigationController, ContentFactory contentFactory,
                                 ThreadUtils threadUtils) {
        _navigationController = navigationController;
        _contentFactory = contentFactory;
        _threadUtils = threadUtils;
    }

    /**
     * Sets the action bar title at once.
     */
    public HudViewController createHudViewController(Activity activity, Folio folio) {
        return new HudViewController(activity, folio, _threadUtils);
    }

    /**
     * Each call makes a new controller that subscribes to the shared navigation controller;
     * calling its onDestroy unsubscribes it.
     */
    public FolioViewController createFolioController(Folio folio, Activity activity) {
        return new FolioViewController(activity, folio, _navigationController, _contentFactory, _threadUtils);
    }
}
