package unnamed;

/** Stand-in for a graphics effect built from a spec (ExtendedMarker). */
public interface Effect {
}
