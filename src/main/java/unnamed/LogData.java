/*
 * Immutable value holding a today count, a total and a rows list, with equality, hashing and a
 * text form over all three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class LogData {
    public final int today;
    public final int total;
    public final ArrayList rows;

    public LogData(ArrayList rows, int today, int total) {
        this.today = today;
        this.total = total;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LogData)) return false;
        LogData logData = (LogData) obj;
        // rows is compared with equals, so two instances whose row lists hold equal contents
        // match. A null rows list throws NullPointerException here and in hashCode.
        return today == logData.today && total == logData.total && rows.equals(logData.rows);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(today) * 31;
        result = ListUtils2.mixHash(total, result, 31);
        return rows.hashCode() + result;
    }

    @Override
    public final String toString() {
        return ListUtils2.startBuilder("LogData(today=", today, ", total=", total, ", rows=").append(rows).append(")").toString();
    }
}
