package unnamed;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** Stand-in for kotlin-reflect's SimpleFunctionDescriptorImpl. */
public abstract class ChainNode extends ChainResult {
    protected ChainNode(ChainContext containing, ChainNode original, ChainNodeRef annotations, Name name, int kind, ChainMeta source) {
        super(kind, annotations, containing, original, new ChainConfig(name), source);
    }

    /** setOverriddenDescriptors. */
    public abstract void collectAll(Collection overridden);

    /** newCopyBuilder. */
    public abstract ChainIterator createIterator();

    /** copy, as a function descriptor. */
    public abstract ChainLink withScope(ChainContext owner, ChainSource modality, ChainOptions visibility);

    public abstract boolean isEmpty();

    /** getUserData. */
    public abstract Object extract(ChainInput key);

    /** createSubstitutedCopy. */
    public abstract ChainResult resolve(int kind, ChainNodeRef annotations, ChainContext containing, ChainSpec original, Name name, ChainMeta source);

    /** copy, as a simple function descriptor. */
    public abstract ChainNode withContext(ChainContext owner, ChainSource modality, ChainOptions visibility);

    @Override
    public ChainResult createInstance(int kind, ChainNodeRef annotations, ChainContext containing, ChainSpec original, ChainConfig name, ChainMeta source) {
        return resolve(kind, annotations, containing, original, name.name, source);
    }
}
