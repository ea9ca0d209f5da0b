package unnamed;

/** Stands in for kotlinx-serialization's kotlinx.serialization.descriptors.SerialDescriptor. */
public interface SerialDescriptor {
    String getSerialName();
}
