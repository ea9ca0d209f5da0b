/*
 * Represents a type built around a projection, whose supertypes are computed once, on first
 * request, from a SupertypesComputer and then served from the lazy holder. Equality and hashing go
 * through the origin when one is set, so a copy and the type it was made from count as the same.
 * It always reports itself as not denotable and has no declaration descriptor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;

public final class CapturedType implements TypeBase {
    public final Result projection;
    /**
     * This is the only field that is not final, so the lower bound can be replaced after
     * construction.
     */
    public Initializer lowerBound;

    public final CapturedType origin;

    public final Value typeParameter;
    public final Lazy supertypes;

    public CapturedType(Result projection, Initializer lowerBound, CapturedType origin, Value typeParameter) {
        this.projection = projection;
        this.lowerBound = lowerBound;
        this.origin = origin;
        this.typeParameter = typeParameter;
        SupertypesComputer computer = new SupertypesComputer(this, (byte) 6);
        this.supertypes = MathUtils2.lazy(LazyMode.PUBLICATION, computer);
    }

    @Override
    public final Collection computeSupertypes() {
        // A null from the lazy computation is turned into the empty list, so callers never get
        // null.
        List value = (List) this.supertypes.getValue();
        if (value == null) {
            return EmptyList.INSTANCE;
        }

        return value;
    }

    @Override
    public final List getEmptyList() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Two captured types are equal only when their origin-or-self objects are the same
        // instance; the projections are never compared.
        if (other == this) {
            return true;
        } else {
            Class otherClass;
            if (other != null) {
                otherClass = other.getClass();
            } else {
                otherClass = null;
            }

            if (!CapturedType.class.equals(otherClass)) {
                return false;
            } else {
                CapturedType otherType = (CapturedType) other;
                CapturedType thisOrigin = this.origin;
                CapturedType left;
                if (thisOrigin != null) {
                    left = thisOrigin;
                } else {
                    left = this;
                }

                CapturedType otherOrigin = otherType.origin;
                CapturedType right;
                if (otherOrigin != null) {
                    right = otherOrigin;
                } else {
                    right = otherType;
                }

                return left == right;
            }
        }
    }

    @Override
    public final ResolverContext getMemberScope() {
        Descriptor descriptor = this.projection.getDescriptor();
        return TypeUtils.getResolverContext(descriptor);
    }

    @Override
    public final int hashCode() {
        // The hash follows the origin chain so that it matches equals: types sharing an origin
        // hash alike, and one with no origin falls back to its identity hash.
        CapturedType origin = this.origin;
        int hash;
        if (origin != null) {
            hash = origin.hashCode();
        } else {
            hash = super.hashCode();
        }

        return hash;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final String toString() {
        return "CapturedType(" + this.projection + ')';
    }

    public CapturedType(Result projection, SupertypesInitializer initializer, Value typeParameter, int mask) {
        // Bit 2 of the mask drops the initializer and bit 8 drops the type parameter; for example,
        // mask 10 passes null for both, and the origin is always null here.
        this(projection, (mask & 2) != 0 ? null : initializer, null, (mask & 8) != 0 ? null : typeParameter);
    }

    @Override
    public final Result getProjection() {
        return this.projection;
    }

    @Override
    public final Declaration getDeclarationDescriptor() {
        return null;
    }
}
