package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Stand-in for androidx.room.EntityInsertAdapter as the code names it: getQuery is createQuery,
 * and bind gets the statement as the code's SqlStatement, guarded so that it can't be used after
 * the binding. Under the same name the code also calls Compose UI's invalidate on a modifier
 * node: the node is asked to redraw.
 */
public abstract class StatementBinder extends EntityInsertAdapter<Object> {
    public abstract String getQuery();

    public abstract void bind(SqlStatement statement, Object entity);

    @Override
    protected final String createQuery() {
        return getQuery();
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        RecycleFlag recycled = new RecycleFlag();
        try {
            bind(new RecycleGuardedStatement(SqlStatement.of(statement), recycled), entity);
        } finally {
            recycled.recycle();
        }
    }

    public static void invalidate(Node node) {
        node.setInvalidations(node.getInvalidations() + 1);
    }
}
