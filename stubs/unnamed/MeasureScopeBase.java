package unnamed;

/** Stand-in for Compose UI's MeasureScope, the scope a layout node measures in. */
public interface MeasureScopeBase extends MeasureScope {
}
