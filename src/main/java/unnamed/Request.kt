package unnamed

/** What RequestDispatchCoroutine records: a snapshot of a screen, or only the activity it showed. */
class Request(
    val id: Long,
    val name: String,
    val value: String?,
    val detail: Int,
    val extra: Int,
    val note: Boolean,
)
