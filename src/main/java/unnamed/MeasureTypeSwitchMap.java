package unnamed;

public abstract class MeasureTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$MeasureType;

    // Maps enum ordinals to the case numbers used by switch statements
    static {
        int[] is = new int[MeasureType.values().length];
        try {
            // Only ordinal 2 maps to case 1; every other ordinal stays 0, the default branch.
            is[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$MeasureType = is;
    }
}
