package unnamed

/*
 * Stand-ins for Compose foundation's interactions: Event is Interaction; Added, Removed and Cleared
 * are a drag's start, stop and cancel; HoverStart/HoverEnd are hover enter and exit;
 * FocusStart/FocusEnd are focus and unfocus; PressStart, PressEnd and PressCancel are the
 * PressEvent kinds press, release and cancel. An ending event holds the start it ends.
 */

interface Event

class Added : Event

class Removed(val start: Added) : Event

class Cleared(val start: Added) : Event

class HoverStart : Event

class HoverEnd(val start: HoverStart) : Event

class FocusStart : Event

class FocusEnd(val start: FocusStart) : Event

interface PressEvent : Event

class PressStart : PressEvent

class PressEnd(val start: PressStart) : PressEvent

class PressCancel(val start: PressStart) : PressEvent
