package unnamed

/*
 * Plain stand-ins for what HandshakeSuspendLambda (a suspend lambda of an unknown library or of
 * the app) reaches: its owner's target with its two suspend steps, the function shape it
 * implements, and kotlin.ResultKt's throwOnFailure in the frames' model of results.
 */

/** The owner of the lambda: it holds the target whose steps run. */
interface HandshakeHolder {
    val target: Owner
}

/** The target with its two suspend steps. */
interface Owner {
    val primaryStep: PrimaryStep
    val secondaryStep: SecondaryStep
}

interface PrimaryStep {
    fun execute(continuation: CoroutineContinuation): Any?
}

interface SecondaryStep {
    fun perform(continuation: CoroutineContinuation): Any?
}

/** A suspend lambda of two arguments: create makes its frame, apply2 runs it. */
interface TwoArgFunction {
    fun create(completion: Any?, value: Any?): CoroutineContinuation

    fun apply2(scope: Any?, completion: Any?): Any?
}

/** kotlin.ResultKt's throwOnFailure. */
object CoreUtils {
    fun throwIfFailure(result: Any?) = ResultUtils.throwOnFailure(result)
}
