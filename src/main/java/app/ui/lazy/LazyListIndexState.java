/*
 * Holds an observable range around the current index, aligned to pages. The index is rounded down
 * to the start of its page. The range then spans from beforeAfter below that page start, clamped
 * at zero, to beforeAfter past the end of the page. updateIndex recomputes the range and publishes
 * it only when the index changes.
 */
package app.ui.lazy;

import app.compose.util.ComposeEncoderBase;

import kotlin.ranges.IntRange;

import ranges.RangeUtils;

import runtime.EqualityPolicy;
import runtime.MutableValue;
import runtime.UserRepository;

public final class LazyListIndexState implements UserRepository {

    static {
        new slots.EmptySlot(11, 0);
    }

    public final MutableValue state;
    public final int pageSize;
    public final int beforeAfter;
    public int index;

    public LazyListIndexState(int startIndex, int pageSize, int beforeAfter) {
        this.pageSize = pageSize;
        this.beforeAfter = beforeAfter;
        // A pageSize of zero makes this division throw. Example: startIndex 25, pageSize 10 and
        // beforeAfter 5 give pageStart 20 and bounds 15 and 35.
        int pageStart = startIndex / pageSize * pageSize;
        IntRange initialState = RangeUtils.intRange(Math.max(pageStart - beforeAfter, 0), pageStart + pageSize + beforeAfter);
        MutableValue state = ComposeEncoderBase.createMutableState(initialState, EqualityPolicy.INSTANCE);
        this.state = state;
        index = startIndex;
    }


    @Override
    public final java.lang.Object getValue() {
        IntRange range = (IntRange) state.getValue();
        return range;
    }

    public final void updateIndex(int newIndex) {
        // A new index on the same page still builds and sets a range with equal bounds.
        if (newIndex != index) {
            index = newIndex;
            int pageStart = newIndex / pageSize * pageSize;
            // Example: index 3 with pageSize 10 and beforeAfter 5 gives pageStart 0, lower bound
            // max(-5, 0) = 0 and upper bound 15.
            IntRange newRange = RangeUtils.intRange(Math.max(pageStart - beforeAfter, 0), pageStart + pageSize + beforeAfter);
            state.setValue(newRange);
        }
    }
}
