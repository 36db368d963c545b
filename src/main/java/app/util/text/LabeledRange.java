/*
 * Integer range with both ends inclusive and an attached text. Ranges are ordered by start and
 * then by end, and equality and hashing use only the two bounds, so ranges that differ only in
 * text count as equal.
 */
package app.util.text;

public final class LabeledRange implements Comparable {
    public final int start;
    public final int end;
    public final String text;

    public LabeledRange(int start, int end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public final int size() {
        // Both ends count, so start 3 and end 5 give size 3.
        return (this.end - this.start) + 1;
    }

    public final String toRangeString() {
        return this.start + ":" + this.end;
    }

    @Override
    public final int compareTo(Object otherRange) {
        if (!(otherRange instanceof LabeledRange)) {
            // Any object of another type makes this range compare as smaller.
            return -1;
        }
        LabeledRange other = (LabeledRange) otherRange;
        int startDiff = this.start - other.start;
        // For 2..5 against 2..7 the starts tie, so the result is 5 - 7 = -2.
        return startDiff != 0 ? startDiff : this.end - other.end;
    }

    @Override
    public final boolean equals(Object otherRange) {
        if (!(otherRange instanceof LabeledRange)) {
            return false;
        }
        LabeledRange other = (LabeledRange) otherRange;
        return this.start == other.start && this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // Sums the bounds modulo 100, so 105..210 hashes to 5 + 10 = 15; it uses only the fields
        // that equals compares.
        return (this.start % 100) + (this.end % 100);
    }

    @Override
    public final String toString() {
        return toRangeString() + "=" + this.text;
    }
}
