package unnamed;

/** Stand-in for kotlin-reflect's an element of a class's member group. */
public class ElementRef {
}
