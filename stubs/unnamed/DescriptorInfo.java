package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for kotlin-reflect's metadata-based descriptor of a callable: its Km node (metadata),
 * its annotations, and the annotations of its accessor.
 */
public class DescriptorInfo {
    public final FlaggedRecord metadata;
    public final List annotations = new ArrayList();
    public final List extraAnnotations = new ArrayList();
    public final List accessorAnnotations = new ArrayList();

    public DescriptorInfo(FlaggedRecord metadata) {
        this.metadata = metadata;
    }

    public List getAnnotations() {
        return annotations;
    }

    public List getExtraAnnotations() {
        return extraAnnotations;
    }

    @Override
    public String toString() {
        return metadata.name;
    }
}
