/*
 * Answers every scope lookup with nothing: an empty list or set for the collection queries and
 * null for the single lookups, shared through one INSTANCE.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class EmptyScope implements DeclarationScope {
    public static final EmptyScope INSTANCE = new EmptyScope();

    @Override
    public Collection getFunctions(ChainConfig name) {
        return EmptyListObject.INSTANCE;
    }

    @Override
    public Set getFunctionNames() {
        return EmptySetObject.INSTANCE;
    }

    @Override
    public ClassifierRef getClassifier(ChainConfig name) {
        return null;
    }

    @Override
    public Set getClassNames() {
        return EmptySetObject.INSTANCE;
    }

    @Override
    public Set getVariableNames() {
        return EmptySetObject.INSTANCE;
    }

    @Override
    public TypeAliasRef getTypeAlias(ChainConfig name) {
        // getClass() makes a null name throw NullPointerException here, unlike getClassifier.
        name.getClass();
        return null;
    }
}
