package unnamed

import kotlinx.coroutines.CancellationException

/** Stand-in for Compose UI's CancelTimeoutCancellationException: cancels a timeout job whose block is done. */
class CancelReason : CancellationException("The block of the timeout completed") {
    companion object {
        @JvmField
        val completed = CancelReason()
    }
}
