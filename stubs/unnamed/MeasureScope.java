package unnamed;

/** Stand-in for Compose UI's IntrinsicMeasureScope: the scope an intrinsic size is asked in, with its layout direction (View.LAYOUT_DIRECTION_*). */
public interface MeasureScope {
    int getLayoutDirection();
}
