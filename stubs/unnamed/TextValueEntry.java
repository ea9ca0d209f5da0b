package unnamed;

/** Stand-in for the library value that holds an address as text. */
public final class TextValueEntry implements ValueEntry {
    public final String text;

    public TextValueEntry(String text) {
        this.text = text;
    }
}
