package unnamed

/** Stand-in for Compose foundation's MutatePriority. */
enum class DispatcherKind {
    Default,
}
