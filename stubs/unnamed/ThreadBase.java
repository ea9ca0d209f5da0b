package unnamed;

/** Stands in for kotlinx-coroutines' kotlinx.coroutines.EventLoopImplBase, which it extends. */
public abstract class ThreadBase extends kotlinx.coroutines.EventLoopImplBase {
}
