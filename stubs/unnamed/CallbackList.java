package unnamed;

import java.util.ArrayList;

/** Stand-in for Compose runtime's MutableVector as a list of callbacks. */
public final class CallbackList extends ArrayList<Object> {
}
