/*
 * Holds one of three argument sets, tagged by id. On apply2 it forwards that set, together with
 * the given composer, to one of three static functions and returns UnitValue.INSTANCE. The Object
 * fields hold different types depending on the constructor, and apply2 casts them back according
 * to id. What a field means therefore depends on which constructor built the instance.
 */
package unnamed;

public final class MethodInvoker implements BinaryFunction {
    /**
     * This is 0, 1 or 2, fixed by the constructor used. apply2 sends 0 to
     * ScrollHandling.performRefreshInternal, 1 to BaseCache2.onBindViewHolder, and any other value
     * to ScrollContent.invoke.
     */
    public final byte id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final ComposableBlock content;
    public final int changed;

    public MethodInvoker(int changed, ComposableBlock content, MessageCollector2 second, SpecWrapper fourth, UiProvider first, AmenAction third, boolean flag) {
        this.id = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.content = content;
        this.changed = changed;
    }

    public MethodInvoker(SpannableInputQueue2 first, ComposableBlock content, ProgressAdapter second, UiProvider third, boolean flag, ComposableBlock fourth, int changed) {
        this.id = 2;
        this.first = first;
        this.content = content;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.changed = changed;
    }

    public MethodInvoker(SpannableInputQueue2 first, ProgressAdapter second, CancellationFlag third, boolean flag, ContentSlot fourth, ComposableBlock content, int changed) {
        this.id = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object apply2(Object composer, Object changedFlags) {
        switch (this.id) {
          case 0: {
            // Each call receives KotlinStyle.defaultMask of the stored changed value with its
            // lowest bit forced on.
            ScrollHandling.performRefreshInternal((SpannableInputQueue2) first, (ProgressAdapter) second, (CancellationFlag) third, flag, (ContentSlot) fourth, content, (UiComposer) composer, KotlinStyle.defaultMask(changed | 1));
            return UnitValue.INSTANCE;
          }
          case 1: {
            // The argument order here differs from the constructor's: the mask comes first, and
            // first, which holds the UiProvider, goes near the end.
            BaseCache2.onBindViewHolder(KotlinStyle.defaultMask(changed | 1), content, (MessageCollector2) second, (UiComposer) composer, (SpecWrapper) fourth, (UiProvider) first, (AmenAction) third, flag);
            return UnitValue.INSTANCE;
          }
          default: {
            ScrollContent.invoke((SpannableInputQueue2) first, content, (ProgressAdapter) second, (UiProvider) third, flag, (ComposableBlock) fourth, (UiComposer) composer, KotlinStyle.defaultMask(changed | 1));
            return UnitValue.INSTANCE;
          }
        }
    }
}
