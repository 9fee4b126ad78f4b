/*
 * Joins intervals into one index space: each added interval starts where the running total ended,
 * and size holds that total. A lookup first checks the index bounds. It then tries the interval
 * found last, and only on a miss binary-searches the stored intervals, caching what it finds.
 */
package app.ui.lazy;

import app.session.AppHelpersKt;

import collection.ItemVector;

import format.FormatUtils;

import lookup.IntervalSearch;

public final class IntervalList {
    public int size;
    public LazyListInterval lastInterval;

    /**
     * Intervals are kept in the order they were added, so their start indices ascend, which the
     * binary search needs.
     */
    public final ItemVector intervals = new ItemVector(new LazyListInterval[16]);

    public final void addInterval(int size, IntervalContent content) {
        // A negative size throws; a size of zero returns without storing anything, so no empty
        // interval is ever kept.
        if (!(size >= 0)) {
            throw new IllegalArgumentException(FormatUtils.join("size should be >=0, but was ", size).toString());
        } else if (size == 0) {
            return;
        } else {
            // Example: adding sizes 3 and then 4 gives intervals starting at 0 and 3, with size 7.
            LazyListInterval interval = new LazyListInterval(this.size, size, content);
            this.size += size;
            intervals.add(interval);
        }
    }

    public final void checkIndex(int index) {
        boolean z = true;
        // Valid indices run from 0 to size-1, so an empty list rejects every index.
        if (!(index < 0 || index >= this.size)) {
            z = false;
        }
        if (z) {
            throw new IndexOutOfBoundsException(AppHelpersKt.newBuilderWithInt("Index ", index, ", size ").append(this.size).toString());
        }
    }

    public final LazyListInterval intervalForIndex(int index) {
        checkIndex(index);
        LazyListInterval interval = this.lastInterval;
        // Fast path for lookups that stay in one interval: a cached interval with start 3 and size
        // 4 serves index 4, because 3 <= 4 < 7.
        if (interval != null) {
            int i = interval.startIndex;
            if (index >= i && index < i + interval.size) {
                return interval;
            }
        }
        ItemVector intervals = this.intervals;
        LazyListInterval interval2 = (LazyListInterval) intervals.content[IntervalSearch.binarySearch(index, intervals)];
        this.lastInterval = interval2;
        return interval2;
    }
}
