package unnamed;

/** Stand-in for the library base class that SimpleBase extends. */
public abstract class Base {
}
