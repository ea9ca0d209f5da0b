package unnamed;

import java.util.Collections;
import kotlin.metadata.internal.ReadContext;
import kotlin.metadata.internal.metadata.deserialization.VersionRequirementTable;

/**
 * Stand-in for kotlin-metadata's ReadContext, which it makes: strings, types and version
 * requirements to read a declaration with. Defaults holds no requirements, so the table is the
 * empty one. Bit 16 of the mask leaves the parent out, as the real constructor's defaults do;
 * no context extensions are given.
 */
public final class Config2 {
    public final ReadContext context;
    public final boolean ignoreUnknownVersionRequirements;

    public Config2(LeftPart strings, TableView types, Defaults versionRequirements, boolean ignoreUnknownVersionRequirements, Config2 parent, int mask) {
        this.ignoreUnknownVersionRequirements = ignoreUnknownVersionRequirements;
        this.context = new ReadContext(strings.resolver, types.table, VersionRequirementTable.Companion.getEMPTY(),
                ignoreUnknownVersionRequirements, (mask & 16) != 0 || parent == null ? null : parent.context,
                Collections.emptyList());
    }
}
