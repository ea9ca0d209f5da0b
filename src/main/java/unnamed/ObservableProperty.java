/*
 * Holds one mutable value guarded by the options' locked flag: setValue stores the value only
 * while the options are unlocked, and otherwise calls Logger.fail with a readonly message.
 */
package unnamed;

public final class ObservableProperty {
  public final RendererOptions options;
  public Object value;

  public ObservableProperty(Object obj, RendererOptions descriptorRendererOptions) {
    this.options = descriptorRendererOptions;
    this.value = obj;
  }

  public final void setValue(PropertyHandle property, Object obj) {
    // The property argument is only checked for null.
    property.getClass();
    if (!this.options.locked) {
      this.value = obj;
    } else {
      Logger.fail("Cannot modify readonly DescriptorRendererOptions");
    }
  }

  @Override
  public final String toString() {
    return "ObservableProperty(value=" + this.value + ")";
  }
}
