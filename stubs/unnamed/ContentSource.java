package unnamed;

/** Stand-in for Compose UI's LayoutCoordinates, handed to a node when it is placed. */
public interface ContentSource {
}
