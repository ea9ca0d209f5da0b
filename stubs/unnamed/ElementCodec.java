package unnamed;

/** Stand-in for kotlinx.serialization's KSerializer of a primitive array's elements. */
public interface ElementCodec extends KSerializer {
}
