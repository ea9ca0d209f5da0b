package unnamed;

import androidx.sqlite.SQLite;

/** Stand-in for androidx.sqlite's throwSQLiteException as the code calls it (message first). */
public final class SqlErrors {
    private SqlErrors() {
    }

    public static void fail(String message, int code) {
        SQLite.throwSQLiteException(code, message);
    }
}
