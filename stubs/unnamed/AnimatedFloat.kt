package unnamed

/**
 * Stand-in for Compose animation's Animatable<Float>. There is no frame clock here: animateTo runs
 * one frame per millisecond of the tween at once and ends on the target.
 */
class AnimatedFloat(initialValue: Float, val converter: (Float) -> Float, val visibilityThreshold: Float) {
    var value: Float = initialValue
        private set

    suspend fun animateTo(target: Float, spec: TweenCurve) {
        val start = value
        val frames = maxOf(1, spec.durationMillis)
        for (frame in 1..frames) {
            value = start + (target - start) * spec.easing.transform(frame / frames.toFloat())
        }
    }
}
