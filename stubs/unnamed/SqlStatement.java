/*
 * Passes each call straight to a real androidx.sqlite statement, swapping bindText's arguments
 * into its index-first order.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Stand-in for androidx.sqlite.SQLiteStatement as the code calls it: bindText takes the value
 * first; of() puts a real statement behind it, where execute steps it once.
 */
public interface SqlStatement {
    void bindText(String value, int index);

    void bindLong(int index, long value);

    void bindNull(int index);

    String getText(int index);

    long getLong(int index);

    boolean isNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    boolean step();

    void reset();

    void execute();

    void close();

    static SqlStatement of(SQLiteStatement statement) {
        return new SqlStatement() {
            @Override public void bindText(String value, int index) { statement.bindText(index, value); }
            @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
            @Override public void bindNull(int index) { statement.bindNull(index); }
            @Override public String getText(int index) { return statement.getText(index); }
            @Override public long getLong(int index) { return statement.getLong(index); }
            @Override public boolean isNull(int index) { return statement.isNull(index); }
            @Override public int getColumnCount() { return statement.getColumnCount(); }
            @Override public String getColumnName(int index) { return statement.getColumnName(index); }
            @Override public boolean step() { return statement.step(); }
            @Override public void reset() { statement.reset(); }
            // Drops step's result, so execute can't report whether a row came back.
            @Override public void execute() { statement.step(); }
            @Override public void close() { statement.close(); }
        };
    }
}
