package unnamed;

/**
 * Stands in for kotlin-stdlib's kotlin.collections.builders.MapBuilder, as far as its iterators
 * read it: the slot arrays, the number of used slots and the modification count. A slot whose
 * presence entry is negative has been removed; a null presence array means every slot is used.
 */
public class ArrayHolder {
    public Object[] elements;
    public Object[] keys;
    public int[] presence;
    public int size;
    public int version;
}
