package unnamed;

import android.system.StructStat;

import java.io.DataOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Writes each StatRecord to the stream as a binary record. The stream is flushed every flushEvery
 * records, or sooner when flushRequested is set.
 */
public final class StatWriter implements FlowCollector {
    public final DataOutputStream out;
    public final Counter counter;
    public final FlagHolder flushRequested;
    public final int flushEvery;

    public StatWriter(DataOutputStream out, Counter counter, FlagHolder flushRequested, int flushEvery) {
        this.out = out;
        this.counter = counter;
        this.flushRequested = flushRequested;
        this.flushEvery = flushEvery;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            StatRecord record = (StatRecord) value;
            String path = record.path;
            int type = record.type;
            StructStat stat = record.stat;
            DataOutputStream out = this.out;
            // Record order: marker byte 1, path, type int, a presence flag, then mode, size,
            // mtime, uid and gid as longs, only when stat is non-null. Readers must follow this
            // order.
            out.writeByte(1);
            // writeUTF throws UTFDataFormatException when the encoded path exceeds 65535 bytes.
            out.writeUTF(path);
            out.writeInt(type);
            out.writeBoolean(stat != null);
            if (stat != null) {
                long[] fields = {stat.st_mode, stat.st_size, stat.st_mtime, stat.st_uid, stat.st_gid};
                for (int index = 0; index < 5; index++) {
                    out.writeLong(fields[index]);
                }
            }
            Counter counter = this.counter;
            int written = ++counter.count;
            FlagHolder flushRequested = this.flushRequested;
            // Example: with flushEvery 100, the 100th record flushes and resets the count to 0. A
            // value of 1 or less flushes after every record.
            if (flushRequested.value || written >= this.flushEvery) {
                out.flush();
                counter.count = 0;
                flushRequested.value = false;
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
