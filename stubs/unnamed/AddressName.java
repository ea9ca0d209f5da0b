package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** Stand-in for a dotted name, held as kotlin-reflect's FqName. */
public final class AddressName {
    public final FqName name;

    private AddressName(FqName name) {
        this.name = name;
    }

    public static AddressName of(String address) {
        return new AddressName(new FqName(address));
    }

    public String asString() {
        return name.asString();
    }
}
