package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for kotlin-reflect's ClassDescriptor: a class with its declared members and member group. */
public class OwnerClassDescriptor implements DescriptorRef {
    public final List<DeclaredMember> members = new ArrayList<>();
    public final Group group = new Group();

    public Iterable declaredMembers() {
        return members;
    }

    public Group memberGroup() {
        return group;
    }

    /** A group of the class's elements. */
    public static final class Group {
        public final List<ElementRef> items = new ArrayList<>();

        public Collection elements() {
            return items;
        }
    }
}
