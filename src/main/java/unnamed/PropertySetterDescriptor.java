/*
 * Describes a property setter by delegating to getDescriptor(). It adds lazily computed extra
 * annotations and a lazily computed type. equals and hashCode depend only on the underlying
 * descriptor, so two instances for the same property compare equal and hash alike. The name and
 * visibility are fixed by this class rather than read from the descriptor.
 */
package unnamed;

import java.util.List;

public abstract class PropertySetterDescriptor extends PropertyAccessorBase implements SetterCallable
{
    public final LazyValue typeLazy;

    public final LazyValue annotationsLazy;

    public PropertySetterDescriptor() {
        // The callback with tag 0 computes the appended annotations, and the one with tag 1
        // computes the setter type.
        final CallbackProvider callbackProvider = new CallbackProvider(this, (byte)0);
        this.annotationsLazy = MathUtils2.lazy(
                LazyMode.PUBLICATION, callbackProvider);

        final CallbackProvider callbackProvider1 = new CallbackProvider(this, (byte)1);
        this.typeLazy = MathUtils2.lazy(LazyMode.PUBLICATION, callbackProvider1);
    }

    @Override
    public final List getAnnotations() {
        // The descriptor's own annotations come first, followed by the lazily computed list.
        return ListsKt.plus(this.getDescriptor().getAnnotations(), this.annotationsLazy.getValue());
    }

    @Override
    public final List getExtraAnnotations() {
        return ListsKt.plus(this.getDescriptor().getExtraAnnotations(), this.annotationsLazy.getValue());
    }

    @Override
    public final boolean equals(Object obj) {
        // This must stay consistent with hashCode, which also uses only the descriptor.
        return obj instanceof PropertySetterDescriptor &&
                SharedUtils.valuesEqual(this.getDescriptor(), ((PropertySetterDescriptor)obj).getDescriptor());
    }

    @Override
    public final String getName() {
        final StringBuilder sb = new StringBuilder();
        // For a property named count this yields "<set-count>".
        sb.append("<set-");
        sb.append(this.getDescriptor().metadata.name);
        sb.append('>');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return this.getDescriptor().hashCode();
    }

    @Override
    public final Visibility getVisibility() {
        // Always returns the default constant, whatever the descriptor's own visibility is.
        return VisibilityConstants.DEFAULT;
    }

    @Override
    public final TypeInfo getType() {
        return (TypeInfo)this.typeLazy.getValue();
    }

    @Override
    public final String toString() {
        return "setter of " + this.getDescriptor();
    }
}
