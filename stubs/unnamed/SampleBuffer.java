package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose UI's one-dimensional velocity tracker: keeps the (time, value) samples added to it. */
public final class SampleBuffer {
    public final List<Long> times = new ArrayList<>();
    public final List<Float> values = new ArrayList<>();

    public void addSample(long time, float value) {
        times.add(time);
        values.add(value);
    }
}
