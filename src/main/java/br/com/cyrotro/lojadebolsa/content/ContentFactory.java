/*
 * Builds the views for one parsed article. The content view comes from RendererFactory, which
 * keeps it for later release. Each overlay becomes a button, multi-state or web view, sized and
 * offset by the overlay's own geometry. The overlay views register themselves with the binding
 * service while they are built, so bound actions can find them by id.
 */
package br.com.cyrotro.lojadebolsa.content;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import br.com.cyrotro.lojadebolsa.content.overlays.ButtonOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.MultiStateOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.web.WebOverlayView;
import br.com.cyrotro.lojadebolsa.foliomodel.ButtonOverlay;
import br.com.cyrotro.lojadebolsa.foliomodel.MultiStateOverlay;
import br.com.cyrotro.lojadebolsa.foliomodel.Overlay;
import br.com.cyrotro.lojadebolsa.foliomodel.WebviewOverlay;
import br.com.cyrotro.lojadebolsa.model.Article;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the views of a parsed article: its content, and its overlays placed over it.
 */
@Singleton
public class ContentFactory {
    private final RendererFactory _rendererFactory;

    @Inject
    public ContentFactory(RendererFactory rendererFactory) {
        _rendererFactory = rendererFactory;
    }

    public View createContentView(Context context, Article article) {
        // Going through RendererFactory means this web view is destroyed by its releaseResources.
        return _rendererFactory.createHtmlAssetView(context, article);
    }

    /**
     * One view per overlay, with FrameLayout parameters that put it in its place on the article.
     */
    public List<View> createOverlayViews(Context context, Article article) {
        List<View> views = new ArrayList<View>();
        for (Overlay overlay : article.getOverlays()) {
            View view;
            if (overlay instanceof ButtonOverlay) {
                view = new ButtonOverlayView(context, article, (ButtonOverlay) overlay);
            } else if (overlay instanceof MultiStateOverlay) {
                view = new MultiStateOverlayView(context, article, (MultiStateOverlay) overlay);
            } else {
                view = new WebOverlayView(context, article, (WebviewOverlay) overlay);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(overlay.width, overlay.height);
            // Margins count from the parent's top-left corner. For example, an overlay with x=100,
            // y=40, width 300 and height 200 sits 100 right and 40 down, 300 wide and 200 tall.
            // Only a FrameLayout parent reads these parameters.
            params.leftMargin = overlay.x;
            params.topMargin = overlay.y;
            view.setLayoutParams(params);
            views.add(view);
        }
        return views;
    }
}
