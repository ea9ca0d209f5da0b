package unnamed;

/** Stand-in for kotlin-reflect's CallableDescriptor that a receiver belongs to. */
public class ScopeHandle {
}
