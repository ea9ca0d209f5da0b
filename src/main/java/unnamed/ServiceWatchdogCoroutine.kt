/*
 * Runs one of three tasks chosen by kind. Kind 0 retries the payload while the retry state is
 * active. Kind 1 checks a native starter's exit code, then waits for the starter. Any other kind
 * polls a flag for a limited time and shows a message when the flag is cleared.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import unnamed.CurrentMessage as ConfigStore
import unnamed.RetryTarget as ResourceInfo

class ServiceWatchdogCoroutine(
    private val kind: Byte,
    private val count: Int,
    private val input: Any?,
    private val payload: Any?,
) {
    suspend operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                // Passing count - 1 bounds the chain. With count 2, the next call gets 1, then 0,
                // and a call with 0 does not retry.
                if ((input as RetryState).active.value && count > 0) {
                    (payload as ResourceInfo).retry(count - 1)
                }
            }

            1.toByte() -> {
                val preparation = input as ProcessState
                val starterCode = (arg as Number).toInt()
                if (starterCode != 0) {
                    val message = preparation.output()
                    // Exit code 9 gets its own exception type, and every other nonzero code is
                    // wrapped generically.
                    throw if (starterCode == 9) {
                        ProcessStopException("Native starter could not stop the existing Privileged Server: $message", null)
                    } else {
                        WrappedException("Native starter exited with code $starterCode: $message", null)
                    }
                }
                val starter = payload as StarterRunner
                return starter.await()
            }

            else -> {
                val currentPackage = payload as BooleanHolder
                // Six checks 500 ms apart poll for about three seconds. The loop stops early if
                // the scope is cancelled.
                repeat(6) {
                    if (!(input as CoroutineScope).isActive) {
                        return Unit
                    }

                    val hadPackage = currentPackage.value
                    currentPackage.value = (MonitorFlags.state.value as FlagHolder).isSet()
                    // Only a change from set to unset triggers the message. The first pass
                    // compares against whatever value the holder already had.
                    if (!currentPackage.value && hadPackage) {
                        val message = ConfigReader.toText(ConfigStore.current.value as ConfigValue)
                        // The launch is on the app scope, so showing the message does not depend
                        // on this coroutine staying alive.
                        AppScope.get().launch(Dispatchers.Main.immediate) {
                            MessageTask(
                                message,
                                false,
                                "li.gkd.app.service.ShareContext(OverlayWindowService.kt:101)",
                                null
                            ).invoke(this)
                        }
                        return Unit
                    }
                    delay(500.milliseconds)
                }
            }
        }
        return Unit
    }
}
