package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** Stand-in for kotlin-reflect's Name (a final class, so it is held here): a declaration's short name. */
public final class ChainConfig {
    public final Name name;

    public ChainConfig(Name name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChainConfig && name.equals(((ChainConfig) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name.asString();
    }
}
