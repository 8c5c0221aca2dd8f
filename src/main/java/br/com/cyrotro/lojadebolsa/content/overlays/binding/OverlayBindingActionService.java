package br.com.cyrotro.lojadebolsa.content.overlays.binding;

import android.view.View;

import br.com.cyrotro.lojadebolsa.model.Article;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OverlayBindingActionService {
    @Inject
    public OverlayBindingActionService() {
    }

    public View getOverlayById(Article article, String overlayId) {
        return null;
    }
}
