package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stand-in for the ripple state layer's fade-out: animates its alpha to 0. */
class OverlayTask(
    private val state: OverlayState,
    private val curve: TweenCurve,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.alpha!!.animateTo(0.0f, curve)
    }
}
