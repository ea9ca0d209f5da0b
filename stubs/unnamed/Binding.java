package unnamed;

/** Stand-in for the binding handed to the options composable (SharedUtils.renderOptions). */
public interface Binding {
}
