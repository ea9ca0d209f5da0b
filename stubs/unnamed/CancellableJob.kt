package unnamed

import kotlinx.coroutines.Job

/** Stand-in for kotlinx.coroutines.Job as CoroutineLauncher returns it: wraps the launched job. */
class CancellableJob(val job: Job) {
    fun cancel(reason: CancelReason) = job.cancel(reason)
}
