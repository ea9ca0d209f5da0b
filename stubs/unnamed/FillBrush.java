package unnamed;

/** Stand-in for Compose's Brush as a vector path's fill. */
public interface FillBrush {
}
