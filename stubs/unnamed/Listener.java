package unnamed;

/** Stand-in for a listener whose callback a disposer clears (ActionTask kind 2). */
public class Listener {
    public Object callback;
}
