package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the per-frame lambda of an animation: moves the scope by the change since the last frame, then runs the step callback. */
public final class FrameListener implements Function1<Float, kotlin.Unit> {
    public final FloatHolder last;
    public final ActionDriver driver;
    public final ModeSource scope;
    public final StepCallback callback;
    public final int kind;

    public FrameListener(FloatHolder last, ActionDriver driver, ModeSource scope, StepCallback callback, int kind) {
        this.last = last;
        this.driver = driver;
        this.scope = scope;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Float value) {
        driver.move(scope, value - last.value);
        last.value = value;
        callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
