package unnamed;

/** Stand-in for kotlin-reflect's origin given to ItemMapper (not kept). */
public class OriginInfo {
}
