package br.com.cyrotro.lojadebolsa.library.operation;

import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;
import br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A piece of work run once on the BackgroundExecutor. The work-done signal fires once at its end,
 * also when it failed (getThrowable) or was cancelled.
 */
public abstract class Operation<P> {
    private final SignalFactory.SignalImpl<Operation<P>> _workDoneSignal = new SignalFactory.SignalImpl<Operation<P>>();
    private final AtomicBoolean _started = new AtomicBoolean(false);
    private volatile boolean _cancelled = false;
    private volatile Throwable _throwable;

    /**
     * What ended the work, or null when it did not fail.
     */
    public Throwable getThrowable() {
        return _throwable;
    }

    /**
     * Asks the work to stop at its next check.
     */
    public void cancel() {
        _cancelled = true;
    }

    public boolean isCancelled() {
        return _cancelled;
    }

    public Signal<Operation<P>> getWorkDoneSignal() {
        return _workDoneSignal;
    }

    public void start(BackgroundExecutor executor) throws DoubleStartException {
        if (!_started.compareAndSet(false, true)) {
            throw new DoubleStartException();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    work();
                } catch (Throwable t) {
                    _throwable = t;
                } finally {
                    _workDoneSignal.dispatch(Operation.this);
                }
            }
        });
    }

    /**
     * The work itself, run on a background thread; it checks isCancelled() between its steps.
     */
    protected abstract void work() throws Exception;

    /**
     * Thrown by a second start of the same operation.
     */
    public static class DoubleStartException extends Exception {
    }
}
