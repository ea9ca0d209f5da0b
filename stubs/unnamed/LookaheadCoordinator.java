package unnamed;

/** Stand-in for Compose UI's LookaheadDelegate, the lookahead side of a coordinator. */
public final class LookaheadCoordinator {
    public final LayoutCoordinator coordinator;

    public LookaheadCoordinator(LayoutCoordinator coordinator) {
        this.coordinator = coordinator;
    }
}
