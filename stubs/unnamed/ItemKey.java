package unnamed;

/** Stand-in for Compose runtime's SourceInformationGroupPath: the path of group indexes from a root, equal by value. */
public final class ItemKey {
    public final String path;

    public ItemKey(String path) {
        this.path = path;
    }

    public ItemKey child(int index) {
        return new ItemKey(path + "/" + index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemKey && ((ItemKey) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
