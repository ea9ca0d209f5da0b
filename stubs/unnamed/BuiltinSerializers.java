package unnamed;

/** Stand-in for the sealed base of JVM member signatures that StringPair extends. */
public abstract class BuiltinSerializers {
}
