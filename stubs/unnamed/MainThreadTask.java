package unnamed;

/** Stand-in for the R8 lambda group of Runnables that run a Function0 on the main thread. */
public final class MainThreadTask implements Runnable {
    public final Initializer task;
    public final byte kind;

    public MainThreadTask(Initializer task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.get();
    }
}
