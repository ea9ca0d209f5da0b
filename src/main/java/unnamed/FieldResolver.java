package unnamed;

import java.lang.reflect.Field;

/** Resolves a hidden field by reflection; kind 1 is UiAutomation's callback HandlerThread, null when absent. */
public final class FieldResolver implements Initializer {
    public final byte kind;

    public FieldResolver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        try {
            Field field = android.app.UiAutomation.class.getDeclaredField("mRemoteCallbackThread");
            field.setAccessible(true);
            return field;
        } catch (Exception exception) {
            return null;
        }
    }
}
