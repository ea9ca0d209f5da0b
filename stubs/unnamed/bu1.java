package unnamed;

/** Stands in for an unknown class whose value TimedResumeContinuation keeps across a suspension; no member of it is called. */
public class bu1 {
}
