/*
 * Fills the injected ThreadUtils field of a JsApiMediator from the dependency graph. It can only
 * inject members and never construct, since the mediator takes a WebView in its constructor. The
 * linker calls attach to resolve the binding before injectMembers can run.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binder<JsApiMediator>} for injecting members of
 * JsApiMediator.
 */
public final class JsApiMediator$$InjectAdapter extends Binding<JsApiMediator> implements MembersInjector<JsApiMediator> {

    private Binding<ThreadUtils> _threadUtils;

    public JsApiMediator$$InjectAdapter() {
        // The null provide key means the graph cannot hand out a mediator; only its members key is
        // registered.
        super(null, "members/br.com.cyrotro.lojadebolsa.jsapi.JsApiMediator", false, JsApiMediator.class);
    }

    @Override
    public void attach(Linker linker) {
        _threadUtils = (Binding<ThreadUtils>) linker.requestBinding(
            "br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils", JsApiMediator.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(_threadUtils);
    }

    @Override
    public void injectMembers(JsApiMediator object) {
        // Reads the instance the graph currently holds for ThreadUtils.
        object._threadUtils = _threadUtils.get();
    }

}
