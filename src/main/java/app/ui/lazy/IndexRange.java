/*
 * Immutable start and end index pair with value equality. The constructor throws
 * IllegalArgumentException for a negative start or for an end below start; a start equal to end is
 * accepted.
 */
package app.ui.lazy;

import app.session.AppHelpersKt;

public final class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
        boolean z = true;
        if (!(start >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!(end >= start ? z : false)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final boolean equals(java.lang.Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof IndexRange)) {
            return false;
        }
        IndexRange range = (IndexRange) p0;
        return start == range.start && end == range.end;
    }

    @Override
    public final int hashCode() {
        // Example: start 2 and end 5 hash to 2*31+5 = 67.
        return start * 31 + end;
    }

    @Override
    public final java.lang.String toString() {
        // The text is labelled Interval; the helper appends end and then the closing parenthesis.
        StringBuilder br = new StringBuilder();
        br.append("Interval(start=").append(start).append(", end=");
        return AppHelpersKt.appendIntAndChar(br, end, ')');
    }
}
