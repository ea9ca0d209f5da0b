package unnamed

/** What holds a list of items (ListHolder); it asks nothing of its holders. */
interface ItemContainer
