package br.com.cyrotro.lojadebolsa.signal;

/**
 * A typed event that handlers subscribe to.
 */
public interface Signal<T> {
    void add(Handler<T> handler);

    /**
     * The handler is removed before its first dispatch runs, so it is called at most once.
     */
    void addOnce(Handler<T> handler);

    void remove(Handler<T> handler);

    interface Handler<T> {
        void onDispatch(T dispatchedObject);
    }
}
