package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for the lambda that SlideAnimationCoroutine runs after each animation step: it tells the ActionDriver, which may set running. */
public final class StepCallback implements Function0<kotlin.Unit> {
    public final ActionDriver driver;
    public final ObjectHolder config;
    public final FloatHolder target;
    public final TargetState state;
    public final BooleanHolder running;
    public final int kind;

    public StepCallback(ActionDriver driver, ObjectHolder config, FloatHolder target, TargetState state, BooleanHolder running, int kind) {
        this.driver = driver;
        this.config = config;
        this.target = target;
        this.state = state;
        this.running = running;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        driver.onStep(config, target, state, running);
        return kotlin.Unit.INSTANCE;
    }
}
