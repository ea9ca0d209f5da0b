package unnamed;

import java.util.ArrayDeque;

/**
 * Stands in for kotlinx-coroutines' kotlinx.coroutines.EventLoop, as far as unconfined resumes use
 * it: a use count (unconfined uses count 2^32 each) and a queue of resumes deferred while an
 * unconfined resume runs on this thread.
 */
public final class TaskLoop {
    public long useCount;
    private final ArrayDeque<DispatchedBase> tasks = new ArrayDeque<>();

    public void incrementUseCount(boolean unconfined) {
        this.useCount += unconfined ? 1L << 32 : 1L;
    }

    public void decrementUseCount(boolean unconfined) {
        this.useCount -= unconfined ? 1L << 32 : 1L;
    }

    public void queue(DispatchedBase task) {
        this.tasks.addLast(task);
    }

    /** Runs the oldest queued resume; false when none was queued. */
    public boolean processNext() {
        DispatchedBase task = this.tasks.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
