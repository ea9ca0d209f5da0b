package unnamed;

/** Stand-in for a state argument of the composables that MethodInvoker restarts. */
public interface ProgressAdapter {
}
