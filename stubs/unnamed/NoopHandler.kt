package unnamed

/** Stand-in for Compose foundation's NoOpScrollScope, the scroll scope that scrolls nothing. */
class NoopHandler
