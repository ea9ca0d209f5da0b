package unnamed;

import java.util.LinkedHashSet;

/** Stand-in for the set of focus nodes (Compose keeps them in a scatter set) that a NodeInvalidator collects. */
public final class NodeSet extends LinkedHashSet<Object> {
}
