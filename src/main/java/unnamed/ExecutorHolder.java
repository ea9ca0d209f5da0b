/*
 * A closeable dispatcher base that gives subclasses a single way to expose the Executor they run
 * work on.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorHolder extends DispatcherBase implements Closeable, AutoCloseable {

    static {
        DispatcherBase.KEY.getClass();
    }

    public abstract Executor getExecutor();


}
