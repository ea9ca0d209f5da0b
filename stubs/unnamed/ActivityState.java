package unnamed;

/** Stand-in for the library's phase of a state holder: whether it is active and ready. */
public class ActivityState {
    public final boolean active;
    public final boolean ready;

    public ActivityState(boolean active, boolean ready) {
        this.active = active;
        this.ready = ready;
    }
}
