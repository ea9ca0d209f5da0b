/*
 * Both event callbacks default to doing nothing, so implementers override only the ones they need.
 */
package unnamed;

public interface LongEventListener extends BaseListener, IntrinsicParent {
    default void onEvent(ContentSource event){
        //doNothing
    }
    @Override
    default void onTick(long event){
        //doNothing
    }
}
