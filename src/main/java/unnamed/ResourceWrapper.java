package unnamed;

/**
 * Keeps the given Source in a final field.
 */
public final class ResourceWrapper {
    public final Source resource;

    public ResourceWrapper(Source source) {
        this.resource = source;
    }
}
