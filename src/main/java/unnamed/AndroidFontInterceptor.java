/*
 * Value object for a font weight adjustment: equals and hashCode look only at adjustment, and
 * toString renders it as AndroidFontResolveInterceptor(fontWeightAdjustment=N).
 */
package unnamed;

public final class AndroidFontInterceptor implements FontInterceptor {
  public final int adjustment;

  public AndroidFontInterceptor(int i) {
    this.adjustment = i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AndroidFontInterceptor)) {
      return false;
    }
    return this.adjustment == ((AndroidFontInterceptor) obj).adjustment;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.adjustment);
  }

  @Override
  public final String toString() {
    return ListUtils2.surround(this.adjustment, "AndroidFontResolveInterceptor(fontWeightAdjustment=", ")");
  }
}
