package unnamed;

/** Stand-in for an action argument of the composable BaseCache2.onBindViewHolder. */
public interface AmenAction {
}
