// kotlinx-serialization's empty descriptor builder under its minified name (so.j_2): i adds no element.
package so

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

object j_2 {
    @JvmField
    val i: ClassSerialDescriptorBuilder.() -> Unit = {}
}
