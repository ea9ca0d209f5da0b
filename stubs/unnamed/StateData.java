package unnamed;

/** Stand-in for the library's data of a state holder: its status and current value. */
public class StateData {
    public final StatusCode status;
    public final Object current;

    public StateData(StatusCode status, Object current) {
        this.status = status;
        this.current = current;
    }
}
