package unnamed;

import java.util.ArrayList;

/**
 * A lookup or removal with anything that is not a TypedElement reports not found without
 * searching. This includes null, so a stored null cannot be found or removed through these
 * methods.
 */
public final class TypedArrayList extends ArrayList implements TypedCollection {

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof TypedElement)) {
            return false;
        } else {
            return super.contains((TypedElement)element);
        }
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof TypedElement)) {
            return -1;
        } else {
            return super.indexOf((TypedElement)element);
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof TypedElement)) {
            return -1;
        } else {
            return super.lastIndexOf((TypedElement)element);
        }
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof TypedElement)) {
            return false;
        } else {
            return super.remove((TypedElement)element);
        }
    }

    public TypedArrayList(int capacity) {
        super(capacity);
    }
}
