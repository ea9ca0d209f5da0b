package unnamed;

/** Stand-in for kotlin-reflect's DeserializedContainerSource: where a deserialized declaration comes from. */
public class ContainerSpec {
}
