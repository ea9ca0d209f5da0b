package unnamed;

/** Stands in for an unknown class whose value SuspendedCallState keeps across a suspension; no member of it is called. */
public class SavedHandle {
}
