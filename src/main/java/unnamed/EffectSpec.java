/*
 * Immutable description of an offset effect: create turns it into an OffsetEffect, resolving the
 * optional target into a ShaderRef through the context's resolver. equals and hashCode cover both
 * offsets and the target.
 */
package unnamed;

public final class EffectSpec implements ExtendedMarker {
    public final float offsetX;
    public final float offsetY;
    public final Object target;

    public EffectSpec(float fromGradient, float toGradient, Object obj) {
        this.offsetX = fromGradient;
        this.offsetY = toGradient;
        this.target = obj;
    }

    @Override
    public final Effect create(ResolveContext resolveContext) {
        Object obj = this.target;
        // A null target skips the resolver and is passed on as null.
        return new OffsetEffect(this.offsetX, this.offsetY, obj == null ? null : (ShaderRef) resolveContext.resolver.transform(obj));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof EffectSpec) {
            EffectSpec spec = (EffectSpec) other;
            return spec.offsetX == this.offsetX && spec.offsetY == this.offsetY && KotlinIntrinsics.areEqual(spec.target, this.target);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.target;
        // The target's hash times 31 is mixed with offsetX, then offsetY's hash is added.
        return Float.hashCode(this.offsetY) + ListUtils2.mixFloat(this.offsetX, (obj != null ? obj.hashCode() : 0) * 31, 31);
    }
}
