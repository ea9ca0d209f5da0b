package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

/**
 * Iterates the lines of the BufferedReader held in reader, reading one line ahead into
 * pendingLine; eof stops further reads once readLine has returned null.
 */
public final class ReaderLineIterator implements Iterator, ReadOnlyMarker {
    public String pendingLine;
    public boolean eof;
    public final BufferedReader reader;

    public ReaderLineIterator(BufferedReader reader) {
        this.reader = reader;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        try {
            // Reads only when nothing is buffered, so repeated hasNext calls never skip a line.
            if (this.pendingLine == null && !this.eof) {
                String line = this.reader.readLine();
                this.pendingLine = line;
                if (line == null) {
                    this.eof = true;
                }
            }
            if (this.pendingLine != null) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            // IOException from readLine propagates unchecked.
            throw sneakyThrow(throwable);
        }
    }

    @Override // java.util.Iterator
    public Object next() {
        if (hasNext()) {
            String line = this.pendingLine;
            // Clearing the buffer makes the next hasNext read a fresh line.
            this.pendingLine = null;
            return line;
        }
        Logger.noSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
