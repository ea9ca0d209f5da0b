package unnamed;

/** Stand-in for Compose's graphics Canvas interface. */
public interface CanvasHolder {
}
