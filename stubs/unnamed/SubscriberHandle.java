package unnamed;

/** Stand-in for the handle that an ObservableBase can be built from. */
public interface SubscriberHandle {
}
