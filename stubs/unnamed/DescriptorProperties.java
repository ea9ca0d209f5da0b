package unnamed;

import kotlin.metadata.Attributes;
import kotlin.metadata.internal.metadata.deserialization.Flags;

/**
 * Stand-in for kotlin-metadata's Attributes: the flag-backed attributes of Km nodes. PROPERTIES
 * are its delegated properties in its order, as far as the code indexes them (17 is a
 * constructor's visibility); visibility reads a node's visibility from its flags.
 */
public final class DescriptorProperties {
    private static final String[][] ATTRIBUTES = {
        {"hasAnnotations", "getHasAnnotations(Lkotlin/metadata/KmClass;)Z"},
        {"hasAnnotations", "getHasAnnotations(Lkotlin/metadata/KmConstructor;)Z"},
        {"hasAnnotations", "getHasAnnotations(Lkotlin/metadata/KmFunction;)Z"},
        {"hasAnnotations", "getHasAnnotations(Lkotlin/metadata/KmProperty;)Z"},
        {"hasAnnotations", "getHasAnnotations(Lkotlin/metadata/KmPropertyAccessorAttributes;)Z"},
        {"hasAnnotations", "getHasAnnotations(Lkotlin/metadata/KmValueParameter;)Z"},
        {"hasAnnotations", "getHasAnnotations(Lkotlin/metadata/KmTypeAlias;)Z"},
        {"modality", "getModality(Lkotlin/metadata/KmClass;)Lkotlin/metadata/Modality;"},
        {"visibility", "getVisibility(Lkotlin/metadata/KmClass;)Lkotlin/metadata/Visibility;"},
        {"kind", "getKind(Lkotlin/metadata/KmClass;)Lkotlin/metadata/ClassKind;"},
        {"isInner", "isInner(Lkotlin/metadata/KmClass;)Z"},
        {"isData", "isData(Lkotlin/metadata/KmClass;)Z"},
        {"isExternal", "isExternal(Lkotlin/metadata/KmClass;)Z"},
        {"isExpect", "isExpect(Lkotlin/metadata/KmClass;)Z"},
        {"isValue", "isValue(Lkotlin/metadata/KmClass;)Z"},
        {"isFunInterface", "isFunInterface(Lkotlin/metadata/KmClass;)Z"},
        {"hasEnumEntries", "getHasEnumEntries(Lkotlin/metadata/KmClass;)Z"},
        {"visibility", "getVisibility(Lkotlin/metadata/KmConstructor;)Lkotlin/metadata/Visibility;"},
    };

    public static final PropertyRef[] PROPERTIES = new PropertyRef[ATTRIBUTES.length];

    static {
        for (int i = 0; i < ATTRIBUTES.length; i++) {
            PROPERTIES[i] = new PropertyRefImpl(Attributes.class, ATTRIBUTES[i][0], ATTRIBUTES[i][1], 1);
        }
    }

    public static final VisibilityFlag visibility = new VisibilityFlag();

    private DescriptorProperties() {
    }

    /** The visibility attribute: decoded by kotlin-metadata's Flags from the node's flags. */
    public static final class VisibilityFlag {
        public VisibilityValue read(PropertyRef property, DescriptorInfo node) {
            return new VisibilityValue(Flags.VISIBILITY.get((Integer) RecordFlagsProperty.INSTANCE.get(node.metadata)));
        }
    }
}
