// A minified lambda class of kotlinx-serialization (qo.e_2): kind 1 fills a sealed class's descriptor through the
// served library's builder: a "type" string element, then a "value" element that lists each subclass's descriptor
// under its serial name, and the class's annotations. Only kind 1 is called here.
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package qo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class e_2(@JvmField val target: Any?, @JvmField val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            1 -> {
                val serializer = target as f_2
                builder.element("type", String.serializer().descriptor)
                val value = buildSerialDescriptor(
                    "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL,
                ) {
                    for (subclass in serializer.subclassSerializers) {
                        element(subclass.descriptor.serialName, subclass.descriptor)
                    }
                }
                builder.element("value", value)
                builder.annotations = serializer.annotations
            }
            else -> throw UnsupportedOperationException("kind left out of this build")
        }
    }
}
