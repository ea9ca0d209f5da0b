/*
 * Presents an owner scope's density and unit conversions as a suspending scope, and lets a caller
 * wait on a ScopeState or race a block against a timeout. awaitState parks an intercepted,
 * cancellable PendingContinuation in `continuation` together with the target state. awaitTimeout
 * is a hand-written two-label state machine: label 0 launches a TimeoutAction job in the owner's
 * coroutine scope and runs the block, and label 1 is the re-entry after the block suspended.
 * resumeWith takes this scope out of the owner's handlers under owner.lock, then resumes
 * `completion`.
 */
package unnamed

class CoroutineDensityScope(
   val density: OwnerScope,
   val completion: PendingContinuation
) : DensityScope, Resumable {
   /**
    * Parked by awaitState; awaitTimeout fails it with a TimeoutValue when its target is zero or
    * negative.
    */
   var continuation: PendingContinuation? = null
   val delegate: OwnerScope = density
   var state: ScopeState = ScopeState.Main

   override fun context(): SuspendStateBase {
      return EmptyContext.instance
   }

   override fun resumeWith(result: Any?) {
      val owner = this.density
      // Removal runs under owner.lock and before `completion` resumes, so resumed code no longer
      // finds this scope among the owner's handlers.
      synchronized(owner.lock) {
         owner.handlers.remove(this)
      }
      this.completion.resumeWith(result)
   }

   fun awaitState(target: ScopeState, continuation: ContinuationBase): Any? {
      val pending = PendingContinuation(1, ContinuationUtils.intercepted(continuation))
      pending.initCancellability()
      // State and continuation are stored before takeResult, so whatever later resumes the pending
      // continuation sees both the target and the continuation.
      this.state = target
      this.continuation = pending
      return pending.takeResult()
   }

   fun awaitTimeout(target: Long, block: SuspendBlock, continuation: ContinuationBase): Any? {
      // Reuse the caller's frame when it is being resumed, otherwise start a new one.
      val frame: TimeoutContinuation
      // The sign bit of label marks a frame being resumed; subtracting Int.MIN_VALUE restores the
      // real label, e.g. 0x80000001 becomes 1.
      if (continuation is TimeoutContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
         continuation.label -= Int.MIN_VALUE
         frame = continuation
      } else {
         frame = TimeoutContinuation(this, continuation)
      }

      var result = frame.result
      val job: CancellableJob
      // Label 1 means the block suspended earlier and this call is its resumption; any other
      // nonzero label is rejected.
      if (frame.label != 0) {
         if (frame.label != 1) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
         }
         job = frame.job
         try {
            ResultUtils.throwOnFailure(result)
         } catch (e: Throwable) {
            // A failed block result still cancels the timeout job before rethrowing, so the job
            // does not outlive the block.
            job.cancel(CancelReason.completed)
            throw e
         }
      } else {
         ResultUtils.throwOnFailure(result)
         if (target <= 0L) {
            val pending = this.continuation
            if (pending != null) {
               pending.resumeWith(ResultFailure(TimeoutValue(target)))
            }
         }

         val launched = CoroutineLauncher.launch(this.density.coroutineScope(), null, null, TimeoutAction(target, this, null), 3)
         try {
            // The job and label are saved before the block runs, so a later resumption of this
            // frame finds the job to cancel.
            frame.job = launched
            frame.label = 1
            result = block.invoke(this, frame)
         } catch (e: Throwable) {
            launched.cancel(CancelReason.completed)
            throw e
         }
         // While the block is suspended the timeout job keeps running; it is cancelled on the
         // label-1 re-entry.
         if (result === CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result
         }
         job = launched
      }

      // Both paths reach here once the block has finished normally, and the timeout job is
      // cancelled then.
      job.cancel(CancelReason.completed)
      return result
   }

   override fun toPx(value: Long): Float {
      return this.delegate.toPx(value)
   }

   override fun roundToPx(value: Float): Int {
      return this.delegate.roundToPx(value)
   }

   override fun toSize(value: Long): Long {
      return this.delegate.toSize(value)
   }

   override fun toDp(value: Long): Float {
      return this.delegate.toDp(value)
   }

   override fun dpToSp(value: Float): Long {
      return this.delegate.dpToSp(value)
   }

   override fun fontScale(): Float {
      return this.delegate.fontScale()
   }

   override fun toDp(value: Float): Float {
      // Divides by density instead of forwarding, e.g. 30f at density 3 gives 10f.
      return value / this.delegate.density()
   }

   override fun density(): Float {
      return this.delegate.density()
   }

   override fun toSp(value: Float): Long {
      return this.delegate.toSp(value)
   }

   override fun toDpSize(value: Long): Long {
      return this.delegate.toDpSize(value)
   }

   override fun toPx(value: Float): Float {
      // Multiplies by density instead of forwarding, e.g. 10f at density 2.5 gives 25f.
      return this.delegate.density() * value
   }
}
