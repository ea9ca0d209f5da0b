/*
 * Holds the suspended state of a loadAppList call on a MainActivity and resumes it. invokeSuspend
 * stores the resumed value in result, marks label, and then calls owner.loadAppList again, passing
 * this object wrapped by ContinuationBridge.wrap. The fields flow, parameters and activity are
 * public slots kept across that suspension.
 */
package unnamed;

import com.xiwang.jumper.MainActivity;

import java.util.Map;
import li.gkd.app.subscription.RawSubscription;

public final class LoadAppListContinuation extends BaseContinuation {
    public RawSubscription flow;
    public int label;
    public Map parameters;
    public final MainActivity owner;
    public MainActivity activity;
    public Object result;

    public LoadAppListContinuation(MainActivity owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit keeps the other label bits unchanged, so loadAppList can see that
        // this call is a resumption of this state object.
        label |= Integer.MIN_VALUE;
        return owner.loadAppList(ContinuationBridge.wrap(this));
    }
}
