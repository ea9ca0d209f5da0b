package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Stand-in for Kotlin's PropertyReference1Impl, which it extends: a reference to a delegated property. */
public class PropertyRefImpl extends PropertyReference1Impl implements PropertyRef {
    public PropertyRefImpl(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
