package unnamed;

/** Stand-in for the base class that ObservableWrapper builds from either an object or a SubscriberHandle; it keeps what it was given. */
public class ObservableBase {
    public final Object source;

    public ObservableBase(Object source) {
        this.source = source;
    }

    public ObservableBase(SubscriberHandle subscriber) {
        this.source = subscriber;
    }
}
