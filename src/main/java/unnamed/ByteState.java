/*
 * A context element tagged by a byte whose context operations ignore the tag: normalize, unwrapOne
 * and wrapRoot delegate to CoroutineScopeFactory with this element, and fold applies the function
 * once. Only getWeight() differs, giving 0.0 for kind 0 and 1.0 for any other kind. DEFAULT is the
 * shared kind-0 instance, created when the class loads.
 */
package unnamed;

public final class ByteState implements Transform {
  public static final ByteState DEFAULT;
  public final byte kind;
  static {
    ByteState defaultState = new ByteState((byte) 0);
    DEFAULT = defaultState;
  }

  public ByteState(byte b) {
    this.kind = b;
  }

  @Override
  public final CoroutineContextBase normalize(CoroutineContextBase coroutineContextBase) {
    switch (kind) {
      case 0: {
        return CoroutineScopeFactory.combine(this, coroutineContextBase);
      }
      default: {
        return CoroutineScopeFactory.combine(this, coroutineContextBase);
      }
    }
  }

  @Override
  public final Operand unwrapOne(Visitor stateVisitor) {
    switch (kind) {
      case 0: {
        return CoroutineScopeFactory.find(this, stateVisitor);
      }
      default: {
        return CoroutineScopeFactory.find(this, stateVisitor);
      }
    }
  }

  @Override
  public final Object fold(BinaryFunction function2, Object obj) {
    switch (kind) {
      case 0: {
        // The accumulator is passed first and this element second.
        return function2.apply2(obj, this);
      }
      default: {
        return function2.apply2(obj, this);
      }
    }
  }

  @Override
  public final CoroutineContextBase wrapRoot(Visitor stateVisitor) {
    switch (kind) {
      case 0: {
        return CoroutineScopeFactory.without(this, stateVisitor);
      }
      default: {
        return CoroutineScopeFactory.without(this, stateVisitor);
      }
    }
  }

  @Override
  public final float getWeight() {
    switch (kind) {
      case 0: {
        return 0.0f;
      }
      default: {
        return 1.0f;
      }
    }
  }
}
