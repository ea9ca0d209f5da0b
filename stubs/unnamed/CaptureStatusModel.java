package unnamed;

/** Stand-in for kotlin-reflect's CaptureStatus (an enum, which Java cannot extend). */
public interface CaptureStatusModel {
}
