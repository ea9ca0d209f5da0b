package unnamed;

import android.app.UiAutomation;
import android.os.HandlerThread;

import java.lang.reflect.Field;

public abstract class UiAutomationHelper {
    public static final ObservableValue nullStateFlow;
    public static final ObservableValue falseStateFlow;
    public static final LazyValue handlerThreadFieldLazy;

    static {
        nullStateFlow = Bootstrapper.newState(null);
        falseStateFlow = Bootstrapper.newState(false);
        FieldResolver handlerThreadField = new FieldResolver((byte) 1);
        handlerThreadFieldLazy = new LazyValue(handlerThreadField);
    }

    /**
     * Stops the HandlerThread held in the reflected field of uiAutomation and nulls that field;
     * does nothing when the field could not be resolved.
     */
    public static final void quitRemoteCallbackThread(UiAutomation uiAutomation) {
        HandlerThread handlerThread;
        try {
            Field field = (Field) handlerThreadFieldLazy.getValue();
            if (field != null) {
                Object value = field.get(uiAutomation);
                if (value instanceof HandlerThread) {
                    handlerThread = (HandlerThread) value;
                } else {
                    handlerThread = null;
                }
                if (handlerThread != null) {
                    handlerThread.quit();
                }
                // The field is cleared even when it held no HandlerThread.
                field.set(uiAutomation, null);
            }
        } catch (Exception exception) {
            // Reflection exceptions are logged, not rethrown, so callers continue normally.
            ErrorReporter.report(new Object[]{"quit UiAutomation callback thread failed", exception},
                "li.gkd.app.priv.quitRemoteCallbackThread(AutomationService.kt:219)", "AutomationService.kt");
        }
    }
}
