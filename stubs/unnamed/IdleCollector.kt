package unnamed

/** Stand-in for a Compose foundation constant object kept beside the scroll helpers; nothing reads a member of it. */
class IdleCollector
