package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stand-in for the ripple state layer's fade-in: animates its alpha to the given intensity. */
class FadeInTask(
    private val state: OverlayState,
    private val intensity: Float,
    private val curve: TweenCurve,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.alpha!!.animateTo(intensity, curve)
    }
}
