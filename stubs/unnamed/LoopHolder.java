package unnamed;

/** Stands in for kotlinx-coroutines' kotlinx.coroutines.ThreadLocalEventLoop: one TaskLoop per thread. */
public final class LoopHolder {
    private static final ThreadLocal<TaskLoop> LOOPS = ThreadLocal.withInitial(TaskLoop::new);

    private LoopHolder() {
    }

    public static TaskLoop current() {
        return LOOPS.get();
    }
}
