package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.FunctionBase;

/** Stand-in for Kotlin's FunctionBase (which it extends) with the invoke of each arity used. */
public interface Reflective extends FunctionBase {
    Object produce();

    Object callOne(Object arg);

    Object callTwo(Object arg0, Object arg1);

    Object callThree(Object arg0, Object arg1, Object arg2);

    Object callFour(Object arg0, Object arg1, Object arg2, Object arg3);

    Object callSix(Object arg0, Integer arg1, Object arg2, Integer arg3, Object arg4, Serializable arg5);
}
