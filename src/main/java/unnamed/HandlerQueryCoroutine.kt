/*
 * Call site 0 loads through the handler, and any other value syncs it.
 */
package unnamed

suspend fun HandlerQueryCoroutine(
    callSite: Int,
    handler: QueryHandler,
) {
    when (callSite) {
        0 -> handler.load()
        else -> handler.sync()
    }
}
