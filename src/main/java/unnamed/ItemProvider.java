/*
 * Looks up an ItemEntry by integer index; implementers set the valid range.
 */
package unnamed;

public interface ItemProvider {
    ItemEntry get(int index);
}
