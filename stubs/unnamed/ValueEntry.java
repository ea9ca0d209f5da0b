package unnamed;

/** Stand-in for the library's sealed value type that ValueUtils converts. */
public interface ValueEntry {
}
