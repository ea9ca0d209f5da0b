/*
 * Serializes plain strings. deserialize reads with decodeString, serialize writes with
 * encodeString, and INSTANCE and DESCRIPTOR are shared singletons.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class StringSerializer implements KSerializer {
   public static final StringSerializer INSTANCE = new StringSerializer();
   public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", PrimitiveKind.STRING);

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.decodeString();
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      String text = (String)value;
      // A null value throws NullPointerException here, and a non-String value has already thrown
      // ClassCastException on the cast.
      text.getClass();
      encoder.encodeString(text);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }
}
