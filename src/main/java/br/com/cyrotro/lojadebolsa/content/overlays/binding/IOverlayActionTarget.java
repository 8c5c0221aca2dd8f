package br.com.cyrotro.lojadebolsa.content.overlays.binding;

import br.com.cyrotro.lojadebolsa.foliomodel.OnEventOverlayBinding;
import br.com.cyrotro.lojadebolsa.foliomodel.OverlayAction;

/**
 * An overlay that actions can be run on. It reports the end of each action to the delegate:
 * done(), or cancel() when it can't carry it out.
 */
public interface IOverlayActionTarget {
    void executeAction(OverlayAction action, ExecutionDelegate delegate, OnEventOverlayBinding.Type event);

    interface ExecutionDelegate {
        void done();

        void cancel();
    }
}
