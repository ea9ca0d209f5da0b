package unnamed;

/** Stand-in for the library's initial-state singleton. */
public final class DefaultState {
    public static final DefaultState INSTANCE = new DefaultState();
}
