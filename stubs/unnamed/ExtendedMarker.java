package unnamed;

/** Stand-in for the spec interface of a graphics effect: builds the effect in a ResolveContext. */
public interface ExtendedMarker {
    Effect create(ResolveContext context);
}
