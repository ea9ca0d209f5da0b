package unnamed

import kotlinx.coroutines.channels.SendChannel

/** Stand-in for Compose foundation's clickable node as ActionDispatcher's owner: the channel its press interactions go to, if any. */
class EventHost(var eventSink: SendChannel<Any?>?)
