package unnamed;

/** Stand-in for an argument of the composables that MethodInvoker restarts. */
public interface UiProvider {
}
