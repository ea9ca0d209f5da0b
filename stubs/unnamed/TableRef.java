package unnamed;

/** Stand-in for kotlin-reflect's table given to ItemMapper (not kept). */
public class TableRef {
}
