/*
 * Holds a lazily built default serializer, made from a DispatchingSupplier of kind 9.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   public static final LazyValue defaultSerializer;

   static {
      DispatchingSupplier serializer = new DispatchingSupplier((byte) 9);
      defaultSerializer = new LazyValue(serializer);
      DispatchingSupplier jsonSerializer = new DispatchingSupplier((byte) 10);
      new LazyValue(jsonSerializer);
   }

   /**
    * Returns ModelSerializer.INSTANCE directly, not the lazy value.
    */
   public final KSerializer<Object> serializer() {
      return ModelSerializer.INSTANCE;
   }
}
