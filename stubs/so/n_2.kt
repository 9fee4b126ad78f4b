// kotlinx-serialization's StructureKind under its minified name (so.n_2): d is the served library's OBJECT kind.
package so

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object n_2 {
    @JvmField
    val d: SerialKind = StructureKind.OBJECT
}
