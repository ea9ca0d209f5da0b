/*
 * Immutable result of a string scan, holding the end position, the value read and an error, and
 * compared by all three fields.
 */
package unnamed;

public final class StringScanResult {
    public final int end;
    public final String value;
    public final ScanError error;

    public StringScanResult(final int end, final String value, final ScanError error) {
        this.end = end;
        this.value = value;
        this.error = error;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringScanResult)) {
            return false;
        }
        final StringScanResult stringScanResult = (StringScanResult)other;
        // Ends are compared directly, while value and error go through SharedUtils.valuesEqual,
        // and hashCode must stay consistent with this comparison.
        return this.end == stringScanResult.end &&
                SharedUtils.valuesEqual(this.value, stringScanResult.value) &&
                SharedUtils.valuesEqual(this.error, stringScanResult.error);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31-multiplier pattern, with null fields hashing to 0;
        // for end=2 and both others null, 2*31=62, then 62*31=1922.
        int endHash = Integer.hashCode(this.end) * 31;
        final String value = this.value;
        int errorHash = 0;
        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }
        final int endAndValueHash = (endHash + valueHash) * 31;
        final ScanError error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        return endAndValueHash + errorHash;
    }

    @Override
    public final String toString() {
        return "StringScanResult(end=" + this.end + ", value=" + this.value + ", error=" + this.error + ')';
    }
}
