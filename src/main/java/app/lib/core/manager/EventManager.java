/*
 * Relays string actions to observers through one AppObservable held by a lazily created instance.
 * post calls each registered observer synchronously, on the posting thread, with the action as the
 * argument.
 */
package app.lib.core.manager;

import java.util.Observer;

import app.lib.core.widget.AppObservable;

/**
 * App-wide events to registered observers. "a": the user's VIP state changed.
 */
public class EventManager {

    private static EventManager instance;

    private final AppObservable observable = new AppObservable();

    public static synchronized EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    public void register(Observer observer) {
        // Observable ignores a second add of the same observer and throws on null.
        observable.addObserver(observer);
    }

    public void unregister(Observer observer) {
        observable.deleteObserver(observer);
    }

    public void post(String action) {
        observable.notifyObservers(action);
    }
}
