/*
 * Iterates over an ArrayHolder in one of three modes chosen by the kind byte: index-bound entries,
 * the elements array, or the keys array. The constructor stores the holder and its version, then
 * calls advance once. Each call to next checks for concurrent change, moves index and lastIndex
 * forward by one, and calls advance again.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayElementIterator extends IteratorBase implements Iterator, KotlinMarker {
    public final byte kind;

    public ArrayElementIterator(ArrayHolder arrayHolder, byte b) {
        super(0);
        this.kind = b;
        this.owner = arrayHolder;
        int i = -1;
        this.lastIndex = i;
        // Records the holder's version at creation; checkForComodification runs before each step
        // of next.
        this.expected = arrayHolder.version;
        advance();
    }

    @Override
    public final Object next() {
        Object obj = null;
        // Kind 0 yields an IndexedEntry for the slot, kind 1 yields the elements value, and any
        // other kind yields the keys value; once the index reaches size, Logger.throwNoSuchElement
        // is called and obj stays null.
        switch (this.kind) {
            case 0:
                checkForComodification();
                int i = this.index;
                ArrayHolder arrayHolder = (ArrayHolder) this.owner;
                if (i < arrayHolder.size) {
                    this.index = i + 1;
                    this.lastIndex = i;
                    obj = new IndexedEntry(arrayHolder, i);
                    advance();
                } else {
                    Logger.throwNoSuchElement();
                }
                return obj;
            case 1:
                checkForComodification();
                int i2 = this.index;
                ArrayHolder arrayHolder2 = (ArrayHolder) this.owner;
                if (i2 < arrayHolder2.size) {
                    this.index = i2 + 1;
                    this.lastIndex = i2;
                    obj = arrayHolder2.elements[i2];
                    advance();
                } else {
                    Logger.throwNoSuchElement();
                }
                return obj;
            default:
                checkForComodification();
                int i3 = this.index;
                ArrayHolder arrayHolder3 = (ArrayHolder) this.owner;
                if (i3 < arrayHolder3.size) {
                    this.index = i3 + 1;
                    this.lastIndex = i3;
                    Object[] objArr = arrayHolder3.keys;
                    // Dereferences keys, so a null keys array fails here with a
                    // NullPointerException before indexing.
                    objArr.getClass();
                    obj = objArr[this.lastIndex];
                    advance();
                } else {
                    Logger.throwNoSuchElement();
                }
                return obj;
        }
    }
}
