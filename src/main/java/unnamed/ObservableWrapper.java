/*
 * A concrete ObservableBase that hands either a plain object or a subscriber handle to the base
 * constructor.
 */
package unnamed;

public final class ObservableWrapper extends ObservableBase {
    public ObservableWrapper(Object obj) {
        super(obj);
    }

    public ObservableWrapper(final SubscriberHandle subscriber) {
        super(subscriber);
    }
}
