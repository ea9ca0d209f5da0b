package unnamed;

/** Stand-in for kotlin-reflect's storage handle given to ItemMapper (not kept). */
public class StoreHandle {
}
