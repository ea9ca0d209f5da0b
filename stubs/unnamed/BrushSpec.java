package unnamed;

/** Stand-in for Compose's Brush as a vector path's stroke. */
public interface BrushSpec {
}
