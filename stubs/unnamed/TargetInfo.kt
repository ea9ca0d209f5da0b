package unnamed

/*
 * Stand-ins for Compose foundation's press interactions as ActionDispatcher sends them: TargetInfo
 * is the press, TargetEvent its release and TargetUpdate its cancel.
 */

class TargetInfo

class TargetEvent(val target: TargetInfo)

class TargetUpdate(val target: TargetInfo)
