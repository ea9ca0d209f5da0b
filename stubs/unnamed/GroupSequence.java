package unnamed;

/** Stand-in for Compose runtime's tooling CompositionGroup: a group that iterates its child groups. */
public interface GroupSequence {
}
