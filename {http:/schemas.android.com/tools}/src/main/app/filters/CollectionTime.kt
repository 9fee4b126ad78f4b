package app.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The pick-up time window as the range slider holds it: the start and end hour of the day.
 * The full day (0 to 24) means no time filter.
 */
@Parcelize
@Serializable
data class CollectionTime(
    var values: ArrayList<Float> = arrayListOf(FULL_DAY_START, FULL_DAY_END),
    var snapEnabled: Boolean = true,
) : Parcelable {

    /**
     * True when the window is narrower than the full day.
     */
    fun hasValue(): Boolean =
        values.size == 2 && (values[0] > FULL_DAY_START || values[1] < FULL_DAY_END)

    fun hasTimeFilter(): Boolean = hasValue()

    override fun toString(): String = values.joinToString("-") { it.toInt().toString() }

    companion object {
        const val FULL_DAY_START = 0f
        const val FULL_DAY_END = 24f
    }
}
