package unnamed;

/** Stand-in for a content argument of the composable ScrollHandling.performRefreshInternal. */
public interface ContentSlot {
}
