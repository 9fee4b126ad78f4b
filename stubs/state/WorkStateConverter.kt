// WorkManager's stored work state converter under its minified name.
package state

import androidx.work.WorkInfo
import androidx.work.impl.model.WorkTypeConverters

object WorkStateConverter {
    @JvmStatic
    fun fromInt(value: Int): WorkInfo.State = WorkTypeConverters.intToState(value)
}
