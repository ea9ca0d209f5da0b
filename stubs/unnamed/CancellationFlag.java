package unnamed;

/** Stand-in for an argument of the composable ScrollHandling.performRefreshInternal. */
public interface CancellationFlag {
}
