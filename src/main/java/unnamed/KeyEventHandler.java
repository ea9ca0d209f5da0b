/*
 * Key listener that never consumes an event: key-down is ignored, and on key-up, when
 * batchTransform is set and its source reports the key no longer held, its state is set to false.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandler extends KeyEventBase implements KeyEventListener {
    public BatchTransform batchTransform;

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent keyEvent) {
        BatchTransform batchTransform = this.batchTransform;
        if (batchTransform != null) {
            ValueState state = (ValueState) batchTransform.state;
            if (!((KeyStateSource) batchTransform.source).isHeld()) {
                state.setValue(Boolean.FALSE);
                return false;
            }
            return false;
        }
        return false;
    }
}
