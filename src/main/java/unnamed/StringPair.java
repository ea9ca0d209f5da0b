/*
 * Holds two non-null strings, compared by value, with a hash built from both.
 */
package unnamed;

public final class StringPair extends BuiltinSerializers {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        super();
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair stringPair = (StringPair) obj;
        if (!KotlinIntrinsics.areEqual(this.first, stringPair.first)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.second, stringPair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the first string's hash plus the second's, so it agrees with
        // equals.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Joins the two strings with no separator, so ("ab","c") and ("a","bc") print alike even
        // though they are unequal.
        return this.first + this.second;
    }
}
