package unnamed;

/**
 * Two-argument function contract: apply2 maps a pair of values to one result.
 */
public interface BinaryFunction extends FunctionMarker {
    Object apply2(Object first, Object second);
}
