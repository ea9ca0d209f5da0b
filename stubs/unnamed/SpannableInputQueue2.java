package unnamed;

/** Stand-in for the first argument of the composables that MethodInvoker restarts. */
public interface SpannableInputQueue2 {
}
