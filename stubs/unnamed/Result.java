package unnamed;

/** Stands in for an unknown base class of results (TimestampedFlag extends it); no member of it is called. */
public class Result {
}
