package unnamed;

/** Stand-in for the options that the options composable (SharedUtils.renderOptions) shows. */
public interface Options {
}
