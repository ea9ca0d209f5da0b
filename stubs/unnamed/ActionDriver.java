package unnamed;

/**
 * Stand-in for what SlideAnimationCoroutine drives: move() shifts the scope by a delta;
 * waitAndCheck waits the given time and answers whether to go on (a Boolean, or COROUTINE_SUSPENDED
 * and later a resume of the continuation); onStep is told of each animation step.
 */
public abstract class ActionDriver {
    public abstract void move(ModeSource scope, float delta);

    public abstract Object waitAndCheck(ObjectHolder config, FloatHolder target, TargetState state, ObjectHolder current,
            long waitMillis, CoroutineContinuation continuation);

    public abstract void onStep(ObjectHolder config, FloatHolder target, TargetState state, BooleanHolder running);

    public static Object waitAndCheck(ActionDriver driver, ObjectHolder config, FloatHolder target, TargetState state,
            ObjectHolder current, long waitMillis, CoroutineContinuation continuation) {
        return driver.waitAndCheck(config, target, state, current, waitMillis, continuation);
    }
}
