/*
 * Records one interval's start in the overall index space, its item count and its content. The
 * constructor requires a start >= 0 and a size > 0, and otherwise throws IllegalArgumentException
 * naming the rejected value.
 */
package app.ui.lazy;

import format.FormatUtils;

public final class LazyListInterval {

    public final int startIndex;
    public final int size;
    public final Object key;

    public LazyListInterval(int startIndex, int size, IntervalContent key) {
        this.startIndex = startIndex;
        this.size = size;
        this.key = key;
        boolean z = true;
        if (!(startIndex >= 0)) {
            throw new IllegalArgumentException(FormatUtils.join("startIndex should be >= 0, but was ", startIndex).toString());
        } else if (!(size > 0 ? z : false)) {
            throw new IllegalArgumentException(FormatUtils.join("size should be >0, but was ", size).toString());
        }
    }
}
