package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the alignment lines of a Compose layout: whether they need computing again, and each line's position. */
public final class AlignmentLinesState {
    public boolean dirty;
    public final Map lines = new HashMap();
}
