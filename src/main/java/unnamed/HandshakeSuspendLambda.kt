package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.HandshakeHolder as Holder

/**
 * 挂起块：按 [kind9] 调用 [owner] 目标上的两个挂起操作之一，完成后返回 [Unit]。
 */
class HandshakeSuspendLambda(
    val owner: Holder,
    completion: CoroutineContinuation?,
    val kind9: Byte,
) : KindedNode(
    2,
    completion,
), TwoArgFunction {
    var resumed: Boolean = false

    override fun create(
        completion: Any?,
        value: Any?
    ): CoroutineContinuation {
        // Kind 0 is kept, and any other kind becomes 1 in the new instance.
        return when (kind9) {
            0.toByte() -> HandshakeSuspendLambda(owner, completion as CoroutineContinuation, 0)
            else ->        HandshakeSuspendLambda(owner, completion as CoroutineContinuation, 1)
        }
    }

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        // On resumption after suspending, only a failed result is rethrown, and the step is not
        // run again.
        if (this.resumed) {
            CoreUtils.throwIfFailure(result)
            return Unit
        }
        CoreUtils.throwIfFailure(result)
        val target: Owner = this.owner.target
        // The flag is set before the step runs, so a resume after suspension takes the early
        // branch above.
        this.resumed = true
        val outcome = when (this.kind9) {
            0.toByte() -> target.primaryStep.execute(this)
            else -> target.secondaryStep.perform(this)
        }
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Each call builds a fresh instance, so the resumed state is never shared between invocations.
     */
    override fun apply2(
        scope: Any?,
        completion: Any?
    ): Any? = (this.create(completion, scope) as HandshakeSuspendLambda).invokeSuspend(
        Unit
    )
}
