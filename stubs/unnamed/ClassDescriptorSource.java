package unnamed;

import java.util.Collection;

/** Stand-in for kotlin-reflect's ClassDescriptorFactory interface: classes made for a package. */
public interface ClassDescriptorSource {
    Collection getFunctions(QualifiedName packageFqName);

    DescriptorRef getClassDescriptor(ClassIdentifier classId);

    boolean hasClass(QualifiedName packageFqName, ChainConfig name);
}
