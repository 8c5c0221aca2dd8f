package br.com.cyrotro.lojadebolsa.signal;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates signals.
 */
@Singleton
public class SignalFactory {
    @Inject
    public SignalFactory() {
    }

    public <T> SignalImpl<T> createSignal() {
        return new SignalImpl<T>();
    }

    /**
     * A signal that its owner dispatches. Dispatch may come from any thread; handlers run on the
     * dispatching thread. The handler list is copied on write, so a handler may add or remove
     * handlers while a dispatch runs; the change applies from the next dispatch.
     */
    public static class SignalImpl<T> implements Signal<T> {
        private final CopyOnWriteArrayList<Entry<T>> _entries = new CopyOnWriteArrayList<Entry<T>>();

        @Override
        public void add(Handler<T> handler) {
            add(handler, false);
        }

        @Override
        public void addOnce(Handler<T> handler) {
            add(handler, true);
        }

        private void add(Handler<T> handler, boolean once) {
            if (handler != null) {
                for (Entry<T> entry : _entries) {
                    if (entry.handler == handler) {
                        return;
                    }
                }
                _entries.add(new Entry<T>(handler, once));
            }
        }

        @Override
        public void remove(Handler<T> handler) {
            for (Entry<T> entry : _entries) {
                if (entry.handler == handler) {
                    _entries.remove(entry);
                }
            }
        }

        public void dispatch(T dispatchedObject) {
            for (Entry<T> entry : _entries) {
                // A once handler runs only if this dispatch is the one that removes it.
                if (!entry.once || _entries.remove(entry)) {
                    entry.handler.onDispatch(dispatchedObject);
                }
            }
        }

        private static final class Entry<T> {
            final Handler<T> handler;
            final boolean once;

            Entry(Handler<T> handler, boolean once) {
                this.handler = handler;
                this.once = once;
            }
        }
    }
}
