package app.lazy

import app.ui.lazy.IntervalList

/** The item count of the intervals, under the name the item provider reads it by. */
internal val IntervalList.b: Int
    get() = size
