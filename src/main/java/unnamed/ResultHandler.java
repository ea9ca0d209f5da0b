/*
 * A callback that receives a single ResultPayload through handle.
 */
package unnamed;

public interface ResultHandler {
    void handle(ResultPayload result);
}
