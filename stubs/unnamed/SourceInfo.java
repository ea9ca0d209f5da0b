package unnamed;

/** Stand-in for kotlin-reflect's SourceElement of a callable. */
public class SourceInfo {
}
