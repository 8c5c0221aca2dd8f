/*
 * Renders a button overlay as a centered text label. Tapping it forwards a TAP event to
 * OverlayBindingActionService, which runs the actions the overlay binds to taps. The view
 * registers under its overlay id during construction, so those actions can find it.
 */
package br.com.cyrotro.lojadebolsa.content.overlays;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayBindingActionService;
import br.com.cyrotro.lojadebolsa.foliomodel.ButtonOverlay;
import br.com.cyrotro.lojadebolsa.foliomodel.OnEventOverlayBinding;
import br.com.cyrotro.lojadebolsa.model.Article;

import javax.inject.Inject;

/**
 * A button overlay: shows its label, and a tap runs the actions bound to its tap.
 */
public class ButtonOverlayView extends TextView implements IOverlayView {
    @Inject OverlayBindingActionService _bindingService;

    private final Article _article;

    public ButtonOverlayView(Context context, Article article, final ButtonOverlay overlay) {
        super(context);
        _article = article;
        // Injection must come before the registration below, which uses the injected service.
        MainApplication.getApplication().getApplicationGraph().inject(this);
        _bindingService.registerOverlayView(article, overlay.id, this);
        setGravity(Gravity.CENTER);
        setText(overlay.label);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is captured from the constructor. The event goes out with this view
                // as sender, and the view's article supplies the folio id.
                _bindingService.onEvent(ButtonOverlayView.this, overlay, OnEventOverlayBinding.Type.TAP);
            }
        });
    }

    @Override
    public Article getArticle() {
        return _article;
    }
}
