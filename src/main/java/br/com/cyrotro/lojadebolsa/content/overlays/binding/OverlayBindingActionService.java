package br.com.cyrotro.lojadebolsa.content.overlays.binding;

import android.view.View;

import br.com.cyrotro.lojadebolsa.content.overlays.IOverlayView;
import br.com.cyrotro.lojadebolsa.foliomodel.OnEventOverlayBinding;
import br.com.cyrotro.lojadebolsa.foliomodel.Overlay;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Knows the overlay views of each article by id, and runs the actions bound to an overlay's
 * events on the background executor.
 */
@Singleton
public class OverlayBindingActionService {
    private final BackgroundExecutor _backgroundExecutor;
    private final Map<Article, Map<String, View>> _overlayViews = new HashMap<Article, Map<String, View>>();

    @Inject
    public OverlayBindingActionService(BackgroundExecutor backgroundExecutor) {
        _backgroundExecutor = backgroundExecutor;
    }

    /**
     * Called by an overlay view when it is made: it takes the place of an older view of the same
     * overlay. A view stays known after its article is left, so actions on it can be cancelled.
     */
    public synchronized void registerOverlayView(Article article, String overlayId, View view) {
        Map<String, View> views = _overlayViews.get(article);
        if (views == null) {
            views = new HashMap<String, View>();
            _overlayViews.put(article, views);
        }
        views.put(overlayId, view);
    }

    public synchronized View getOverlayById(Article article, String overlayId) {
        Map<String, View> views = _overlayViews.get(article);
        return views != null ? views.get(overlayId) : null;
    }

    /**
     * Runs, each as a background task, the actions the overlay binds to the event.
     */
    public void onEvent(IOverlayView sender, Overlay overlay, OnEventOverlayBinding.Type event) {
        String folioId = sender.getArticle().getFolio().getId();
        for (OnEventOverlayBinding binding : overlay.bindings) {
            if (binding.event == event) {
                Runnable task = OverlayActionTasks.createTaskForAction(binding.action, sender, folioId, event, this);
                if (task != null) {
                    _backgroundExecutor.execute(task);
                }
            }
        }
    }
}
