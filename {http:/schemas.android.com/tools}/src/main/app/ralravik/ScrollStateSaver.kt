package app.ralravik

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

class ScrollStateSaver (
    scrollValue : Int,
    heightRange : IntRange
) {

    companion object {
        private const val KEY_MIN_HEIGHT = "MinHeight"
        private const val KEY_MAX_HEIGHT = "MaxHeight"
        private const val KEY_SCROLL_VALUE = "ScrollValue"

        /**
         * Saves both range bounds and the scroll value as Ints, so restore rebuilds an equivalent
         * instance.
         */
        val SCROLL_SAVER : Saver<ScrollStateSaver, Any> =  mapSaver (
            save = { mapOf(
                KEY_MIN_HEIGHT to it.minHeight,
                KEY_MAX_HEIGHT to it.maxHeight,
                KEY_SCROLL_VALUE to it.scrollValue.intValue
            ) },
            restore = {
                ScrollStateSaver(
                    it[KEY_SCROLL_VALUE] as Int,
                    (it[KEY_MIN_HEIGHT] as Int)..(it[KEY_MAX_HEIGHT] as Int)
                )
            }
        )
    }

    val minHeight = heightRange.first
    val maxHeight = heightRange.last
    /**
     * Example: a height range of 100..300 gives a scrollRange of 200.
     */
    val scrollRange = maxHeight - minHeight

    /**
     * A negative starting value is clamped to 0.
     */
    val scrollValue : MutableIntState =
        mutableIntStateOf(if (scrollValue < 0) 0 else scrollValue)
}
