package unnamed;

/** Stand-in for Compose UI's PointerEventPass, the pass a pointer event handler waits for. */
public enum ScopeState {
    Main
}
