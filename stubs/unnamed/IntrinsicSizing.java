package unnamed;

/** Stand-in for Compose UI's IntrinsicMinMax. */
public enum IntrinsicSizing {
    Min,
    Max
}
