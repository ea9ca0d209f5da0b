package unnamed;

/** Stand-in for Compose UI's MeasureResult: the measured size. */
public interface MeasureResult {
    int width();

    int height();
}
