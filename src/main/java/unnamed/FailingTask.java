/*
 * Wraps a TaskRunner; fail() starts that task and then throws PrivilegeException.
 */
package unnamed;

public final class FailingTask extends ModuleBase {
    public final TaskRunner task;

    public FailingTask(TaskRunner task) {
        this.task = task;
    }

    @Override
    public final void fail() {
        this.task.start();
        throw new PrivilegeException();
    }
}
