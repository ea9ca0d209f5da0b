/*
 * Value holder for a rule: a name, an action and three lists of matches, with equality, hashing
 * and text form all built from the five fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RuleItem {
    public final String name;
    public final String action;
    public final List matches;
    public final List anyMatches;
    public final List excludeMatches;

    public RuleItem(String str, String str2, List list, List list2, List list3) {
        this.name = str;
        this.action = str2;
        this.matches = list;
        this.anyMatches = list2;
        this.excludeMatches = list3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuleItem)) {
            return false;
        }
        RuleItem other = (RuleItem) obj;
        // All five fields must match; Intrinsics.areEqual treats two nulls as equal, so any field
        // may be null.
        if (Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.action, other.action) &&
                Intrinsics.areEqual(this.matches, other.matches) &&
                Intrinsics.areEqual(this.anyMatches, other.anyMatches) &&
                Intrinsics.areEqual(this.excludeMatches, other.excludeMatches)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Uses a 31-multiplier chain in field order, where a null field contributes 0. A rule
        // whose fields are all null hashes to 0, and equal rules always hash alike.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.action;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        List list = this.matches;
        int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.anyMatches;
        int hashCode4 = (hashCode3 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.excludeMatches;
        return hashCode4 + (list3 != null ? list3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Appends the three lists after the name and action prefix, and a null list prints as
        // null.
        StringBuilder startBuilder = ResourceKeys.startBuilder("RuleItem(name=", this.name, ", action=", this.action, ", matches=");
        startBuilder.append(this.matches);
        startBuilder.append(", anyMatches=");
        startBuilder.append(this.anyMatches);
        startBuilder.append(", excludeMatches=");
        startBuilder.append(this.excludeMatches);
        startBuilder.append(")");
        return startBuilder.toString();
    }
}
