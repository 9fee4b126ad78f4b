package app.discover2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Builder of a serial descriptor's elements, chosen by [kind]; [captured] is what that kind
 * describes. Kind 15 lays out an open polymorphic value (app.discover.view.SwitchLambda kind 20):
 * its class name under "type", then the value itself, whose descriptor is looked up in context.
 */
class SwitchBuilderLambda(
    val kind: Int,
    val captured: Any?,
) : (ClassSerialDescriptorBuilder) -> Unit {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            15 -> {
                val serializer = captured as PolymorphicSerializer<*>
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL,
                    ),
                )
            }

            else -> throw UnsupportedOperationException("no builder of kind $kind")
        }
    }
}
