package unnamed;

import java.io.IOException;
import java.lang.reflect.GenericDeclaration;
import java.util.List;
import kotlin.reflect.jvm.internal.calls.Caller;

/** Stand-in for kotlin-reflect's KCallableImpl seen as a member of a container. */
public interface Member extends Reflected, Callable {
    Container getContainer();

    String getSignature();

    Object getBoundReceiver();

    Caller getCaller();

    Caller getDefaultCaller();

    List getDeclaredMembers();

    /** The JVM method or constructor with the signature. */
    GenericDeclaration findDeclaration() throws IOException;
}
