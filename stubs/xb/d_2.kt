// A minified lambda class (xb.d_2) merged across libraries: kind 17 fills an object's descriptor with the
// annotations of its serializer (kotlinx-serialization's ObjectSerializer, uo.w_2). Only kind 17 is called here.
@file:OptIn(ExperimentalSerializationApi::class)

package xb

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class d_2(@JvmField val kind: Int, @JvmField val target: Any?) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            17 -> builder.annotations = (target as uo.w_2).annotations
            else -> throw UnsupportedOperationException("kind left out of this build")
        }
    }
}
