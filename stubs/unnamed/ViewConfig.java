package unnamed;

/** Stand-in for the view settings handed to the options composable (SharedUtils.renderOptions). */
public interface ViewConfig {
}
