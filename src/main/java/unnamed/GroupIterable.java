/*
 * Wraps an owner table, an index and a key as a reusable iterable whose iterator() builds a fresh
 * GroupIterator on each call. Equality compares the owner by identity and the key by equals.
 */
package unnamed;

import java.util.Iterator;

public final class GroupIterable implements GroupSequence, Iterable, KotlinMarker {
  public final SlotTable owner;
  public final int index;
  public final ItemKey key;

  public GroupIterable(SlotTable groupKeySet, int i, Scope collection, ItemKey apiKey) {
    this.owner = groupKeySet;
    this.index = i;
    this.key = apiKey;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof GroupIterable) {
      GroupIterable groupIterator = (GroupIterable) obj;
      if (groupIterator.index == this.index && groupIterator.owner == this.owner && groupIterator.key.equals(this.key)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Example: owner hash 2, index 1 and key hash 5 give (2 + 31) * 31 + 5 = 1028.
    return this.key.hashCode() + ((this.owner.hashCode() + (this.index * 31)) * 31);
  }

  @Override
  public final Iterator iterator() {
    ItemKey apiKey = this.key;
    SlotTable groupKeySet = this.owner;
    int i = this.index;
    return new GroupIterator(groupKeySet, i, null, apiKey);
  }
}
