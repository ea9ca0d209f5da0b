/*
 * Supplies values on demand through computeNext() in one of two modes. Kind 0 passes through an
 * iterator's elements and uses a HashSet to skip any already seen. Kind 1 walks a file tree with a
 * stack of walk steps. Each call sets nextValue and state 1, or sets state 2 once nothing is left.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;

public final class WalkIterator extends FileIterator {
  public final byte kind;
  public final Object cursor;
  public final Object source;

  public WalkIterator(Iterator it, TypeConverter typeConverter) {
    super();
    this.kind = (byte) 0;
    it.getClass();
    this.cursor = it;
    this.source = new HashSet();
  }

  public WalkIterator(WalkOptions walkOptions) {
    super();
    this.kind = (byte) 1;
    this.source = walkOptions;
    this.cursor = new ArrayDeque();
    File file = walkOptions.start;
    if (file.isDirectory()) {
      ((ArrayDeque) this.cursor).push(createWalker(file));
    } else if (file.isFile()) {
      ((ArrayDeque) this.cursor).push(new SingleFileStep(file));
    } else {
      // A start path that is neither a directory nor a file ends the walk before the first call.
      this.state = 2;
    }
  }

  @Override
  public final void computeNext() {
    byte b = this.kind;
    Object obj = this.cursor;
    switch (b) {
      case 0: {
        Iterator it = (Iterator) obj;
        while (it.hasNext()) {
          Object next = it.next();
          if (((HashSet) this.source).add(next)) {
            this.nextValue = next;
            this.state = 1;
            return;
          }
        }
        this.state = 2;
        return;
      }
      default: {
        ArrayDeque deque = (ArrayDeque) obj;
        File file;
        while (true) {
          StackEntry entry = (StackEntry) deque.peek();
          if (entry == null) {
            file = null;
            break;
          }
          file = entry.step();
          if (file == null) {
            deque.pop();
          } else {
            // Any non-directory, or a directory returned by its own walker, is yielded. A new
            // subdirectory instead gets its own walker pushed, and the loop goes on, so that
            // walker yields the subdirectory later.
            if (file.equals(entry.root) || !file.isDirectory() || deque.size() >= Integer.MAX_VALUE) {
              break;
            }
            deque.push(createWalker(file));
          }
        }
        if (file != null) {
          this.nextValue = file;
          this.state = 1;
          return;
        }
        this.state = 2;
        return;
      }
    }
  }

  public WalkStep createWalker(File file) {
    int ordinal = ((WalkOptions) this.source).direction.ordinal();
    // Direction ordinal 0 picks FileWalkStep and ordinal 1 picks DirWalkStep.
    if (ordinal != 0) {
      if (ordinal == 1) {
        return new DirWalkStep(file);
      }
      Logger.unreachable();
      return null;
    }
    return new FileWalkStep(file);
  }
}
