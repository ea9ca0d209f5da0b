package unnamed

/** What loadShizukuStatus works with: the context and the shell set-up. */
class ShellEnv(val context: Any, val config: Any)

/** The ways to a privileged shell that the app knows. */
class ShellConfig(val providers: List<Any>)

/** Runs a command set-up through a shell provider. */
fun interface ShellRunner {
    suspend fun run(provider: Any, context: android.content.Context): Any?
}

/**
 * Whether Shizuku can be used: it runs ([available]) and granted the app its rights, which it
 * did when it reports the [uid] it runs the app's commands as.
 */
data class ShizukuStatus(
    val available: Boolean,
    val version: Int?,
    val uid: Int?,
    val message: String,
    val detail: String?,
) {
    val granted get() = uid != null
}
