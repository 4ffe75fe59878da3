package app.lib.core.widget;

import java.util.Observable;

/**
 * The app's event source: every notifyObservers call reaches the observers.
 */
public class AppObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
