package unnamed;

/** Stand-in for kotlin-reflect's ClassifierDescriptor under the name CapturedType uses; see Holder. */
public interface Declaration extends Holder {
}
