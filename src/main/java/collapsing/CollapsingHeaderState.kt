/*
 * Keeps a collapsing header's height bounds with its scroll offset as observable Compose state,
 * and saves it as a list of three ints.
 */
package collapsing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver

/** A header collapsing between [heightRange]'s bounds (pixels) by [offset], the scroll below it. */
class CollapsingHeaderState(heightRange: IntRange, offset: Int = 0) {
    val minHeight: Int = heightRange.first
    val maxHeight: Int = heightRange.last
    val collapseRange: Float get() = (maxHeight - minHeight).toFloat()
    val offset: MutableIntState = mutableIntStateOf(offset)

    companion object {
        // Order is min, max, offset; restore reads them back by index, so 56..200 at offset 30
        // saves [56, 200, 30].
        val Saver: Saver<CollapsingHeaderState, List<Int>> = Saver(
            save = { listOf(it.minHeight, it.maxHeight, it.offset.intValue) },
            restore = { CollapsingHeaderState(IntRange(it[0], it[1]), it[2]) },
        )
    }
}
