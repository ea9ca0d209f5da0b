/*
 * Resolves a ConfigSource against a container chosen by kind. Kind 0 holds an ArrayList of configs
 * and resolves a config's settings only when the list contains it; any other kind holds a Map and
 * returns the Result stored for that config. Kind 1 also reports itself as never default, and as
 * empty exactly when its map is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ContainerNode extends BaseNode {
  public final byte kind;
  public final Object container;

  public ContainerNode(Object obj, byte b) {
    super();
    this.kind = b;
    this.container = obj;
  }

  @Override
  public boolean isDefault() {
    switch (this.kind) {
      case 1: {
        return false;
      }
      default: {
        return super.isDefault();
      }
    }
  }

  @Override
  public boolean isEmpty2() {
    switch (this.kind) {
      case 1: {
        return ((Map) this.container).isEmpty();
      }
      default: {
        return super.isEmpty2();
      }
    }
  }

  @Override
  public final Result resolve(ConfigSource surveyConfig) {
    byte b = this.kind;
    Object obj = this.container;
    // A null config throws NullPointerException before either branch runs.
    surveyConfig.getClass();
    switch (b) {
      case 0: {
        Resolved resolved = null;
        // A config that is not in the list resolves to null.
        if (((ArrayList) obj).contains(surveyConfig)) {
          Holder propertySetEntry1 = surveyConfig.getSettings();
          propertySetEntry1.getClass();
          resolved = Resolver.resolve(((Value) propertySetEntry1));
        }
        return resolved;
      }
      default: {
        // A config with no entry in the map gives null.
        return (Result) ((Map) obj).get(surveyConfig);
      }
    }
  }
}
