// kotlinx-serialization's SerialKind under its minified name (so.l_2): a is the served library's ENUM kind.
package so

import kotlinx.serialization.descriptors.SerialKind

object l_2 {
    @JvmField
    val a: SerialKind = SerialKind.ENUM
}
