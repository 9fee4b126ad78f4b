package ui

import util.ViewUtils

/** [dp] density-independent pixels in pixels of the current display. */
fun dpToPx(dp: Int): Int = ViewUtils.dpToPx(dp)
