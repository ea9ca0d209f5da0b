package unnamed;

/** Stand-in for kotlin.reflect.KParameter: a parameter and its type. */
public final class ParamInfo {
    public final ReturnType type;

    public ParamInfo(ReturnType type) {
        this.type = type;
    }

    public ReturnType type() {
        return type;
    }
}
