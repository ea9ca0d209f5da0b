package unnamed;

/**
 * childSerializers returns one serializer per descriptor element, in element order.
 */
public interface Serializer2 extends KSerializer {
    KSerializer[] childSerializers();
}
