package unnamed;

/**
 * Stand-in for Compose animation's animateTo on an AnimatedValue. There is no frame clock here:
 * it runs one frame per millisecond of the tween at once, sets the state's value and tells the
 * listener at each, and returns Unit without suspending.
 */
public final class Animations {
    private Animations() {
    }

    /**
     * Stand-in for Compose animation's animate(initialValue, targetValue, animationSpec, block) as
     * SettleAnimation calls it: with no frame clock it hands the block the target value at once, at rest.
     */
    public static void animateBetween(float initialValue, float targetValue, Object spec, kotlin.jvm.functions.Function2<Float, Float, ?> step) {
        step.invoke(targetValue, 0f);
    }

    public static Object animate(AnimatedValue state, float target, TweenCurve spec, FrameListener listener,
            CoroutineContinuation continuation) {
        float start = ((Number) state.valueState.getValue()).floatValue();
        int frames = Math.max(1, spec.durationMillis);
        for (int frame = 1; frame <= frames; frame++) {
            float value = start + (target - start) * spec.easing.transform(frame / (float) frames);
            state.valueState.setValue(value);
            listener.invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** animateTo on an Animatable<Float>; there is no frame clock, so it ends on the target at once. */
    public static Object animateTo(FloatAnimator animator, float target, Object spec, FrameListener listener) {
        animator.setValue(target);
        return kotlin.Unit.INSTANCE;
    }
}
