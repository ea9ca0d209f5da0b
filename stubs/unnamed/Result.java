package unnamed;

/** Stand-in for kotlin-reflect's TypeProjection: getDescriptor gives the projected type. */
public interface Result {
    Descriptor getDescriptor();
}
