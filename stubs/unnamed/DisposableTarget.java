package unnamed;

/** Stand-in for kotlinx.coroutines.DisposableHandle as the code names it. */
public interface DisposableTarget {
    void dispose();
}
