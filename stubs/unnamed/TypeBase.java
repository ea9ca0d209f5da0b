package unnamed;

import java.util.Collection;
import java.util.List;

/** Stand-in for kotlin-reflect's CapturedTypeConstructor (a type constructor of a captured type). */
public interface TypeBase extends CapturedTypeConstructorModel {
    Collection computeSupertypes();

    List getEmptyList();

    ResolverContext getMemberScope();

    boolean isDenotable();

    Result getProjection();

    Declaration getDeclarationDescriptor();
}
