/*
 * A Ticker whose tick does nothing, for callers that require a Ticker.
 */
package unnamed;

public final class NoOpTicker implements Ticker {

    @Override
    public final void tick() {
        //doNothing
    }
}
