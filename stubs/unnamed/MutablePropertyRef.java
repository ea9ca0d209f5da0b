package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** Stand-in for Kotlin's MutablePropertyReference1Impl, which it extends; subclasses give get and set. */
public abstract class MutablePropertyRef extends MutablePropertyReference1Impl {
    public MutablePropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
