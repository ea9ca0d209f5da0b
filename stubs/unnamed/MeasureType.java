package unnamed;

/** Stand-in for the Compose layout enum whose ordinals MeasureTypeSwitchMap maps to switch cases. */
public enum MeasureType {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
