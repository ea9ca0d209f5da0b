package unnamed;

/** Stand-in for kotlinx.coroutines.CancellableContinuation as the code calls it. */
public interface CancellableCont {
    boolean cancel(Throwable cause);
}
