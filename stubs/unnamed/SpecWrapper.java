package unnamed;

/** Stand-in for an argument of the composable BaseCache2.onBindViewHolder. */
public interface SpecWrapper {
}
