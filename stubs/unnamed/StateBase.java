package unnamed;

/** Stand-in for the library base that AbstractStateHolder extends: it starts from an initial state. */
public abstract class StateBase {
    public final DefaultState initialState;

    protected StateBase(DefaultState initialState) {
        this.initialState = initialState;
    }
}
