package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

/**
 * Stand-in for kotlin-reflect's EnumEntrySyntheticClassDescriptor.EnumEntryScope: finds members
 * in the supertypes' scope (getResolver) and makes them the entry's own (finish).
 */
public class TrackingContext {
    public final Scope supertypeScope;

    public TrackingContext(Scope supertypeScope) {
        this.supertypeScope = supertypeScope;
    }

    public Scope getResolver() {
        return supertypeScope;
    }

    /** The members found for name, as a list of the entry's own. */
    public Collection finish(ChainConfig name, Collection found) {
        return new ArrayList(found);
    }

    /** Kotlin's check of a @NotNull parameter. */
    public static void reportNullParameter(int index) {
        throw new IllegalArgumentException("Argument " + index + " for @NotNull parameter of EnumEntryScope must not be null");
    }

    /** Stand-in for kotlin-reflect's MemberScope: functions and variables by name. */
    public static final class Scope {
        public final Map<ChainConfig, Collection> functions = new HashMap<>();
        public final Map<ChainConfig, Collection> variables = new HashMap<>();

        public Collection resolve(ChainConfig name, NoLookupLocation location) {
            return functions.getOrDefault(name, Collections.emptyList());
        }

        public Collection resolveTracked(ChainConfig name, NoLookupLocation location) {
            return variables.getOrDefault(name, Collections.emptyList());
        }
    }
}
