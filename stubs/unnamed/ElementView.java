package unnamed;

/** Stand-in for kotlin-reflect's view of a member-group element at an index. */
public final class ElementView {
    public final ElementRef element;
    public final int index;

    public ElementView(ElementRef element, int index) {
        this.element = element;
        this.index = index;
    }
}
