// kotlinx-serialization's EnumSerializer and ObjectSerializer, merged into one minified class (uo.w_2), as far as
// their descriptors read them: c = the enum's constants, d = a descriptor handed in from outside (the enum form uses
// it as is when set), annotations = the object form's class annotations.
package uo

import kotlinx.serialization.descriptors.SerialDescriptor

class w_2(
    @JvmField val c: Array<out Enum<*>>,
    @JvmField var d: SerialDescriptor?,
    @JvmField val annotations: List<Annotation>,
)
