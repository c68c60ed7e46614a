/*
 * Holds an inclusive integer range and tests values against it; the no-argument constructor gives
 * the range 0 to 0.
 */
package melderia.apps.tools.util;

public class ValueRange {
	private int lower;
	private int upper;

	public ValueRange() {}

	public ValueRange (int lower, int upper) throws InvalidRangeException {
		this.lower = lower;
		this.upper = upper;

		if (lower > upper) {
			throw new InvalidRangeException("Range error lower bound > upper bound");
		}
	}

	public boolean isValueInRange(int value) {
		boolean ret = false;

		// Both ends count, so with 1 to 5 both 1 and 5 are in range.
		if (value >= lower && value <= upper) {
			ret = true;
		}
		return ret;
	}
}
