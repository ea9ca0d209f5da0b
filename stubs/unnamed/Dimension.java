package unnamed;

/** Stand-in for Compose UI's IntrinsicWidthHeight. */
public enum Dimension {
    Width,
    Height
}
