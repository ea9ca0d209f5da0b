/*
 * Walks an ArrayHolder in one of three modes picked by kind: 0 yields a new IndexedEntry per slot,
 * 1 yields values from elements, and any other value yields values from keys. The constructor
 * binds the holder, snapshots its version into expected and calls advance before the first next.
 * Each next then checks for comodification, bounds-checks index against size, records lastIndex,
 * bumps index and calls advance again, so index and lastIndex are state shared by every mode.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayElementIterator extends IteratorBase implements Iterator, KotlinMarker {
    public final byte kind;

    public ArrayElementIterator(ArrayHolder arrayHolder, byte kind) {
        super(0);
        this.kind = kind;
        this.owner = arrayHolder;
        // lastIndex is -1 until next first returns a slot.
        int i = -1;
        this.lastIndex = i;
        // The version is captured once, here, as the value later calls check against.
        this.expected = arrayHolder.version;
        advance();
    }

    @Override
    public final Object next() {
        Object result = null;
        // All three branches share the same steps and differ only in what they return for the slot
        // at index.
        switch (this.kind) {
            case 0:
                checkForComodification();
                int entryIndex = this.index;
                ArrayHolder arrayHolder = (ArrayHolder) this.owner;
                if (entryIndex < arrayHolder.size) {
                    this.index = entryIndex + 1;
                    this.lastIndex = entryIndex;
                    result = new IndexedEntry(arrayHolder, entryIndex);
                    advance();
                } else {
                    // An index at or past size never touches the arrays and goes to
                    // Logger.throwNoSuchElement; null is returned only if that call returns.
                    Logger.throwNoSuchElement();
                }
                return result;
            case 1:
                checkForComodification();
                int elementIndex = this.index;
                ArrayHolder elementHolder = (ArrayHolder) this.owner;
                if (elementIndex < elementHolder.size) {
                    this.index = elementIndex + 1;
                    this.lastIndex = elementIndex;
                    result = elementHolder.elements[elementIndex];
                    advance();
                } else {
                    Logger.throwNoSuchElement();
                }
                return result;
            default:
                checkForComodification();
                int keyIndex = this.index;
                ArrayHolder keyHolder = (ArrayHolder) this.owner;
                if (keyIndex < keyHolder.size) {
                    this.index = keyIndex + 1;
                    this.lastIndex = keyIndex;
                    Object[] keys = keyHolder.keys;
                    // getClass on keys throws NullPointerException when keys is null, before any
                    // read.
                    keys.getClass();
                    result = keys[this.lastIndex];
                    advance();
                } else {
                    Logger.throwNoSuchElement();
                }
                return result;
        }
    }
}
