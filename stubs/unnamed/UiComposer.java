package unnamed;

/** Stand-in for Compose runtime's Composer as MethodInvoker hands it on; Compose is not run here. */
public interface UiComposer {
}
