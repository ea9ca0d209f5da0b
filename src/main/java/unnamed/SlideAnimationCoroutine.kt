package unnamed

/**
 * Moves [stateHolder] towards [valueHolder] in steps of at most [threshold].
 */
class SlideAnimationCoroutine(
    @JvmField val valueHolder: FloatHolder,
    @JvmField val stateHolder: ObjectHolder,
    @JvmField val configHolder: ObjectHolder,
    @JvmField val threshold: Float,
    @JvmField val driver: ActionDriver,
    @JvmField val stepSize: Float,
    @JvmField val target: TargetState,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(2, completion), SuspendFunction2 {
    /**
     * flag, resultFlag, lastStep and receiver hold the loop's locals across suspensions.
     * resultFlag receives waitAndCheck's Boolean on resume and is null while an animation is
     * pending.
     */
    @JvmField
    var flag: BooleanHolder? = null

    @JvmField
    var resultFlag: BooleanHolder? = null

    /**
     * Step count of the last animation, needed after it resumes to compute the wait of 50 minus
     * steps.
     */
    @JvmField
    var lastStep: Int = 0

    @JvmField
    var label: Byte = 0

    @JvmField
    var receiver: Any? = null

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val task = SlideAnimationCoroutine(valueHolder, stateHolder, configHolder, threshold, driver, stepSize, target, completion)
        task.receiver = value
        return task
    }

    override fun invokeSuspend(result: Any?): Any? {
        val configHolder = this.configHolder
        val valueHolder = this.valueHolder
        val stateHolder = this.stateHolder
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        val scope: ModeSource?
        val running: BooleanHolder
        when (label.toInt()) {
            0 -> {
                CoreFunctions.throwOnFailure(result)
                scope = receiver as ModeSource?
                running = BooleanHolder()
                running.value = true
            }
            1 -> {
                val pending = resultFlag!!
                running = flag!!
                scope = receiver as ModeSource?
                CoreFunctions.throwOnFailure(result)
                pending.value = result as Boolean
            }
            2 -> {
                val steps = lastStep
                running = flag!!
                scope = receiver as ModeSource?
                CoreFunctions.throwOnFailure(result)
                if (!running.value) {
                    this.receiver = scope
                    flag = running
                    resultFlag = running
                    label = 3
                    val next = ActionDriver.waitAndCheck(driver, configHolder, valueHolder, target, stateHolder, 50L - steps, this)
                    if (next === suspended) {
                        return suspended
                    }
                    running.value = next as Boolean
                }
            }
            3 -> {
                val pending = resultFlag!!
                running = flag!!
                scope = receiver as ModeSource?
                CoreFunctions.throwOnFailure(result)
                pending.value = result as Boolean
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            if (!running.value) {
                return UnitResult.INSTANCE
            }
            // Cleared on each pass. Only waitAndCheck returning true, or StepCallback changing the
            // shared holder, keeps the loop going.
            running.value = false
            val diff = valueHolder.value - ((stateHolder.value as AnimatedValue).valueState.value as Number).toFloat()
            val enabled = (configHolder.value as RuleToggle).enabled
            if (!enabled) {
                // Clamped steps are used only when the rule is disabled and the gap is at least
                // threshold. Otherwise the whole diff is applied at once, followed by a wait of
                // 50.
                val distance = Math.abs(diff)
                if (!(distance < threshold)) {
                    // Too far away: animate one clamped step instead of jumping
                    val step = Math.signum(diff) * threshold
                    driver.move(scope, step)
                    val previous = stateHolder.value as AnimatedValue
                    val moved = AnimationUtils.withValue(previous, (previous.valueState.value as Number).toFloat() + step)
                    stateHolder.value = moved
                    // Example: with threshold 10, stepSize 4 and diff 25, the step is 10 and 15
                    // remains, so steps = round(3.75) = 4 (capped at 100), and the later wait is
                    // 50 - 4 = 46.
                    var steps = MathUtils.roundToInt(Math.abs(valueHolder.value - (moved.valueState.value as Number).toFloat()) / stepSize)
                    if (steps > 100) {
                        steps = 100
                    }
                    val current = stateHolder.value as AnimatedValue
                    val targetValue = valueHolder.value
                    val callback = StepCallback(driver, configHolder, valueHolder, target, running, 3)
                    this.receiver = scope
                    flag = running
                    resultFlag = null
                    lastStep = steps
                    label = 2
                    val animated = FloatHolder()
                    animated.value = (current.valueState.value as Number).toFloat()
                    val spec = SpecUtils.tween(steps, Easings.DEFAULT_EASING, 2)
                    val listener = FrameListener(animated, driver, scope, callback, 4)
                    var outcome = Animations.animate(current, targetValue, spec, listener, this)
                    // The animation's result is discarded; only whether it suspended matters.
                    if (outcome !== suspended) {
                        outcome = UnitResult.INSTANCE
                    }
                    if (outcome === suspended) {
                        break
                    }
                    // Waits only if the callback left running false during the animation. Label 2
                    // repeats this check on resume.
                    if (!running.value) {
                        this.receiver = scope
                        flag = running
                        resultFlag = running
                        label = 3
                        val next = ActionDriver.waitAndCheck(driver, configHolder, valueHolder, target, stateHolder, 50L - steps, this)
                        if (next === suspended) {
                            break
                        }
                        running.value = next as Boolean
                    }
                    continue
                }
            }
            driver.move(scope, diff)
            this.receiver = scope
            flag = running
            resultFlag = running
            label = 1
            val next = ActionDriver.waitAndCheck(driver, configHolder, valueHolder, target, stateHolder, 50L, this)
            if (next === suspended) {
                break
            }
            running.value = next as Boolean
        }
        return suspended
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as ModeSource
        return (create(completion as CoroutineContinuation?, scope) as SlideAnimationCoroutine).invokeSuspend(UnitResult.INSTANCE)
    }
}
