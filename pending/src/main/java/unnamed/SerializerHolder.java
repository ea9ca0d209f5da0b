package unnamed;

public final class SerializerHolder {
   /**
    * Every call returns the same ModelSerializer.INSTANCE.
    */
   public final i61 serializer() {
      return ModelSerializer.INSTANCE;
   }
}
