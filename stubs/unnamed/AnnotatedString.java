package unnamed;

import java.util.List;

/** Stand-in for Compose text's AnnotatedString: the text and its spans (Descriptor items), or null spans for none. */
public final class AnnotatedString {
    public final String text;
    public List spans;

    public AnnotatedString(String text) {
        this.text = text;
    }
}
