package br.com.cyrotro.lojadebolsa.library.operation;

import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;
import br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor;

public abstract class Operation<P> {
    private final SignalFactory.SignalImpl<Operation<P>> _workDoneSignal = new SignalFactory.SignalImpl<Operation<P>>();

    public Throwable getThrowable() {
        return null;
    }

    public void cancel() {
    }

    public Signal<Operation<P>> getWorkDoneSignal() {
        return _workDoneSignal;
    }

    public void start(BackgroundExecutor executor) throws DoubleStartException {
    }

    public static class DoubleStartException extends Exception {
    }
}
