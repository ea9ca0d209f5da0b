/*
 * Wraps a SqlStatement so that every operation first reads a shared recycle flag. When the flag is
 * true, the call fails through SqlErrors.fail with code 21 and "Statement is recycled". Otherwise
 * the same arguments go to delegate and its result comes back. The flag is read on every call
 * rather than cached, so a statement recycled after it was wrapped is caught on its next use.
 */
package unnamed;

public final class RecycleGuardedStatement implements SqlStatement {
   /**
    * current() must yield a non-null Boolean, because each check unboxes it.
    */
   public final RecycleFlag recycledFlag;
   public final SqlStatement delegate;

   public RecycleGuardedStatement(SqlStatement delegate, RecycleFlag recycledFlag) {
      this.delegate = delegate;
      this.recycledFlag = recycledFlag;
      Thread.currentThread().getId();
   }

   @Override
   public final void bindText(String value, int index) {
      // A null value throws NullPointerException here, before the flag is read or anything is
      // bound.
      value.getClass();
      if ((Boolean)this.recycledFlag.current()) {
         // If fail ever returns, throw null still stops the call, so delegate is never reached
         // while recycled.
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         this.delegate.bindText(value, index);
      }
   }

   @Override
   public final void close() {
      try {
         // The recycle check sits inside the try, so its failure also passes through the catch and
         // is rethrown unchanged.
         if ((Boolean)this.recycledFlag.current()) {
            SqlErrors.fail("Statement is recycled", 21);
            throw null;
         } else {
            this.delegate.close();
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns. The throw keyword only satisfies the compiler's flow checks.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String getText(int index) {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         return this.delegate.getText(index);
      }
   }

   @Override
   public final int getColumnCount() {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         return this.delegate.getColumnCount();
      }
   }

   @Override
   public final String getColumnName(int index) {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         return this.delegate.getColumnName(index);
      }
   }

   @Override
   public final long getLong(int index) {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         return this.delegate.getLong(index);
      }
   }

   @Override
   public final void bindNull(int index) {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         this.delegate.bindNull(index);
      }
   }

   @Override
   public final boolean isNull(int index) {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         return this.delegate.isNull(index);
      }
   }

   @Override
   public final void bindLong(int index, long value) {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         this.delegate.bindLong(index, value);
      }
   }

   @Override
   public final void reset() {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         this.delegate.reset();
      }
   }

   @Override
   public final void execute() {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         this.delegate.execute();
      }
   }

   @Override
   public final boolean step() {
      if ((Boolean)this.recycledFlag.current()) {
         SqlErrors.fail("Statement is recycled", 21);
         throw null;
      } else {
         return this.delegate.step();
      }
   }

   // Rethrows any exception from close() without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable, even a checked one, escapes as it is.
      throw (T) thrown;
   }
}
