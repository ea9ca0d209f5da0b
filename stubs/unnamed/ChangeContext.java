package unnamed;

/** Stand-in for kotlin-reflect's NameResolver of deserialized metadata. */
public class ChangeContext {
}
