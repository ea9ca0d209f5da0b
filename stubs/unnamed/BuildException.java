package unnamed;

import com.google.protobuf.UninitializedMessageException;
import java.util.Collections;

/** Stand-in for protobuf's UninitializedMessageException, thrown by build(). */
public class BuildException extends UninitializedMessageException {
    public BuildException() {
        super(Collections.<String>emptyList());
    }
}
