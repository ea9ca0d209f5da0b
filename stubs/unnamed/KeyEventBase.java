package unnamed;

/** Stand-in for Compose UI's Modifier.Node, the base class of a modifier node. */
public abstract class KeyEventBase {
}
