/*
 * Holds an int progression that starts at first and moves by step. Its last element is computed by
 * SuspendIntrinsics.getProgressionLastElement rather than copied from endInclusive. Emptiness
 * depends on the sign of step, and all empty progressions are equal to one another and hash to -1.
 */
package unnamed;

import java.util.Iterator;
import kotlin.ranges.IntProgressionIterator;

public class IntProgression implements Iterable<Integer>, KotlinMarker {
	public final int first;
	public final int last;
	public final int step;

	public IntProgression(int start, int endInclusive, int step) {
		if (step == 0) {
			Logger.logError("Step must be non-zero.");
			// throw null raises a NullPointerException once the error is logged.
			throw null;
		}
		else if (step == Integer.MIN_VALUE) {
			Logger.logError("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
			throw null;
		}
		this.first = start;
		this.last = SuspendIntrinsics.getProgressionLastElement(start, endInclusive, step);
		this.step = step;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof IntProgression)) {
			return false;
		}
		// Any two empty progressions are equal whatever their bounds.
		if (this.isEmpty() && ((IntProgression) other).isEmpty()) {
			return true;
		}
		IntProgression o = (IntProgression) other;
		return (this.first == o.first) && (this.last == o.last) && (this.step == o.step);
	}


	@Override
	public int hashCode() {
		if (this.isEmpty()) {
			return -1;
		}
		int result = this.first;
		result = result * 31 + this.last;
		result = result * 31 + this.step;
		return result;
	}

	public boolean isEmpty() {
		// Step 1 with first 5 and last 3 is empty; step -1 with the same bounds is not.
		return this.step > 0 ? this.first > this.last : this.first < this.last;
	}

	@Override
	public final Iterator<Integer> iterator() {
		return new IntProgressionIterator(this.first, this.last, this.step);
	}


	@Override
	public String toString() {
		// A negative step prints as downTo with the step shown positive, e.g. first 5, last 1,
		// step -2 gives "5 downTo 1 step 2".
		return this.step > 0 ? new StringBuilder().append(this.first).append("..").append(this.last).append(" step ").append(this.step).toString() :
				new StringBuilder().append(this.first).append(" downTo ").append(this.last).append(" step ").append(-this.step).toString();
	}
}
