package unnamed;

import java.util.List;

/** Stand-in for kotlin.reflect.KCallable: a named callable with parameters. */
public interface Callable {
    String getName();

    List getParameters();
}
