package unnamed;

/** Stands in for an unknown library base class of ResettableConsumer: something that can be reset and told of an error. */
public abstract class AbstractConsumer {
    public abstract void reset();

    public abstract void onError(Throwable error);
}
