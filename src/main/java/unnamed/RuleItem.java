/*
 * Immutable record of a named rule with an action and three match lists; equality, hashing and
 * text form cover all five fields and accept null in each.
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

    public RuleItem(String name, String action, List matches, List anyMatches, List excludeMatches) {
        this.name = name;
        this.action = action;
        this.matches = matches;
        this.anyMatches = anyMatches;
        this.excludeMatches = excludeMatches;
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
        // Intrinsics.areEqual treats two nulls as equal, so two items with every field null
        // compare equal.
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
        String name = this.name;
        // Each field hash is added to the running total and multiplied by 31, with null counted as
        // 0. With name "a" (hash 97) and the rest null, the result is 97 × 31⁴ = 89581537; with
        // all fields null it is 0.
        int nameHash = (name == null ? 0 : name.hashCode()) * 31;
        String action = this.action;
        int actionHash = (nameHash + (action == null ? 0 : action.hashCode())) * 31;
        List matches = this.matches;
        int matchesHash = (actionHash + (matches == null ? 0 : matches.hashCode())) * 31;
        List anyMatches = this.anyMatches;
        int anyMatchesHash = (matchesHash + (anyMatches == null ? 0 : anyMatches.hashCode())) * 31;
        List excludeMatches = this.excludeMatches;
        // The last field is added without a trailing multiply.
        return anyMatchesHash + (excludeMatches != null ? excludeMatches.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // name and action go into the builder first, and the three lists follow.
        StringBuilder builder = ResourceKeys.startBuilder("RuleItem(name=", this.name, ", action=", this.action, ", matches=");
        // StringBuilder.append(Object) prints a null list as "null" and otherwise uses the list's
        // own toString.
        builder.append(this.matches);
        builder.append(", anyMatches=");
        builder.append(this.anyMatches);
        builder.append(", excludeMatches=");
        builder.append(this.excludeMatches);
        builder.append(")");
        return builder.toString();
    }
}
