package br.com.cyrotro.lojadebolsa.content.overlays;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.content.overlays.binding.IOverlayActionTarget;
import br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayBindingActionService;
import br.com.cyrotro.lojadebolsa.foliomodel.MultiStateOverlay;
import br.com.cyrotro.lojadebolsa.foliomodel.OnEventOverlayBinding;
import br.com.cyrotro.lojadebolsa.foliomodel.OverlayAction;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

/**
 * A multi-state overlay: shows the label of one state at a time. Actions move it to the next or
 * previous state (wrapping around) or to state N; once its article is left, they are cancelled.
 */
public class MultiStateOverlayView extends TextView implements IOverlayView, IOverlayActionTarget {
    @Inject OverlayBindingActionService _bindingService;
    @Inject ThreadUtils _threadUtils;

    private final Article _article;
    private final MultiStateOverlay _overlay;
    private int _state;
    /** Set on the UI thread when the view leaves the window because its article was left. */
    private boolean _left = false;

    public MultiStateOverlayView(Context context, Article article, MultiStateOverlay overlay) {
        super(context);
        _article = article;
        _overlay = overlay;
        MainApplication.getApplication().getApplicationGraph().inject(this);
        _bindingService.registerOverlayView(article, overlay.id, this);
        setGravity(Gravity.CENTER);
        showState(0);
    }

    @Override
    public Article getArticle() {
        return _article;
    }

    @Override
    public void executeAction(final OverlayAction action, final ExecutionDelegate delegate, OnEventOverlayBinding.Type event) {
        _threadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_left) {
                    delegate.cancel();
                    return;
                }
                // At least 1, so that an overlay without states ignores the action.
                int count = Math.max(_overlay.states.size(), 1);
                if (OverlayAction.NEXT_STATE.equals(action.name)) {
                    showState((_state + 1) % count);
                } else if (OverlayAction.PREVIOUS_STATE.equals(action.name)) {
                    showState((_state + count - 1) % count);
                } else if (OverlayAction.GOTO_STATE.equals(action.name)) {
                    showState(action.state);
                }
                delegate.done();
            }
        });
    }

    private void showState(int state) {
        if (state >= 0 && state < _overlay.states.size()) {
            _state = state;
            setText(_overlay.states.get(state));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        _left = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        _left = true;
    }
}
