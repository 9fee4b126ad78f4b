// kotlinx-serialization's PolymorphicKind under its minified name (so.c_2): b is the served library's SEALED kind.
@file:OptIn(ExperimentalSerializationApi::class)

package so

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

object c_2 {
    @JvmField
    val b: SerialKind = PolymorphicKind.SEALED
}
