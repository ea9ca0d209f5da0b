package unnamed;

/** Stand-in for the library's owner of a state holder. */
public class OwnerRef {
}
