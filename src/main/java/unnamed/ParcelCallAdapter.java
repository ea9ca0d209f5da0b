/*
 * Forwards a six-argument function call to RemoteService.execute on the bound receiver, casting
 * each untyped argument to the type execute takes.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Serializable;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ParcelCallAdapter extends FunctionReference2 implements Function6 {
    @Override
    public final Object invoke(Object obj, Integer obj2, Object obj3, Integer obj4, Object obj5, Serializable obj6) {
        String str = (String) obj;
        int intValue = obj2.intValue();
        List list = (List) obj3;
        int intValue2 = obj4.intValue();
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj5;
        Continuation continuation = (Continuation) obj6;
        // A receiver that is not a RemoteService, or an argument of another type, fails with
        // ClassCastException; a null obj2 or obj4 fails on intValue().
        return ((RemoteService) this.receiver).execute(str, intValue, list, intValue2, descriptor, continuation);
    }

    public ParcelCallAdapter(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
