package unnamed;

/**
 * Stand-in for Compose runtime's Composer as the code hands it on and as Updater.set uses it
 * (inserting, rememberedValue, updateRememberedValue, apply). Compose is not run here: a composer
 * that the code is given must bring these.
 */
public interface Encoder2 {
    default boolean forceWrite() {
        throw new UnsupportedOperationException("Compose is not run here");
    }

    default Object currentValue() {
        throw new UnsupportedOperationException("Compose is not run here");
    }

    default void updateValue(Object value) {
        throw new UnsupportedOperationException("Compose is not run here");
    }

    default void record(Object action, Object value) {
        throw new UnsupportedOperationException("Compose is not run here");
    }
}
