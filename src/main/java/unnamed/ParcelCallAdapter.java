/*
 * Adapts a generic six-argument invoke into RemoteService.execute on the stored receiver, casting
 * or unboxing each argument and returning execute's result unchanged.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Serializable;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ParcelCallAdapter extends FunctionReference2 implements Function6 {
    @Override
    public final Object invoke(Object command, Integer uid, Object arguments, Integer flags, Object output, Serializable completion) {
        String commandText = (String) command;
        // A null uid or flags throws NullPointerException at unboxing, and an argument of the
        // wrong type throws ClassCastException at its cast.
        int uidValue = uid.intValue();
        List argumentList = (List) arguments;
        int flagsValue = flags.intValue();
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) output;
        Continuation continuation = (Continuation) completion;
        return ((RemoteService) this.receiver).execute(commandText, uidValue, argumentList, flagsValue, descriptor, continuation);
    }

    public ParcelCallAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
