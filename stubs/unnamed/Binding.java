package unnamed;

/**
 * Stand-in for the binding handed to the options composable (SharedUtils.renderOptions), which
 * holds the handle that a disposer deactivates (ActionTask kind 3).
 */
public class Binding {
    public Handle handle;
}
