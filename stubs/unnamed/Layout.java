package unnamed;

/** Stand-in for the Compose UI focus owner part that a NodeInvalidator serves. */
public interface Layout {
}
