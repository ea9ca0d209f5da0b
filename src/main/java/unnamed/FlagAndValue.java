/*
 * Pairs an Info with a flag; any nonzero int counts as enabled.
 */
package unnamed;

public final class FlagAndValue {
    public final boolean enabled;    public final Info info;

    public FlagAndValue(int enabled, Info info) {
        this.enabled = enabled != 0;
        this.info = info;
    }
}
