/*
 * Tests the signal's handler rules without Robolectric. Changes made to the handler set during a
 * dispatch take effect from the next dispatch, and a handler added with addOnce runs a single time
 * even when four threads dispatch at once. Each handler records name:value into a synchronized
 * list so concurrent dispatches can all append to it.
 */
package br.com.cyrotro.lojadebolsa.signal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SignalTest {
    private final SignalFactory.SignalImpl<String> _signal = new SignalFactory().createSignal();
    private final List<String> _calls = Collections.synchronizedList(new ArrayList<String>());

    private Signal.Handler<String> record(final String name) {
        return new Signal.Handler<String>() {
            @Override
            public void onDispatch(String value) {
                _calls.add(name + ":" + value);
            }
        };
    }

    @Test
    public void handlersChangedDuringADispatchApplyFromTheNextOne() {
        final Signal.Handler<String> late = record("late");
        _signal.add(new Signal.Handler<String>() {
            @Override
            public void onDispatch(String value) {
                // Removing itself and adding late during dispatch 1 leaves dispatch 1 unchanged,
                // so late first sees 2 and this handler never runs again.
                _signal.remove(this);
                _signal.add(late);
            }
        });
        _signal.addOnce(record("once"));
        _signal.dispatch("1");
        _signal.dispatch("2");
        assertEquals("[once:1, late:2]", _calls.toString());
    }

    @Test
    public void onceHandlerRunsOnceAcrossThreads() throws Exception {
        _signal.addOnce(record("once"));
        Thread[] threads = new Thread[4];
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new Thread(new Runnable() {
                @Override
                public void run() {
                    _signal.dispatch("x");
                }
            });
            threads[i].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals("[once:x]", _calls.toString());
    }
}
