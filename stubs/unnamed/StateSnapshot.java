package unnamed;

/** Stands in for an unknown class whose value ResumeContinuation keeps across a suspension; no member of it is called. */
public class StateSnapshot {
}
