package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer that ModelCompanion hands out: an object with no fields, written as an empty
 * structure and read back as the one instance, as kotlinx.serialization does for an object.
 */
object ActionPopup : KSerializer<ActionPopup> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.ui2.ActionPopup")

    override fun serialize(encoder: Encoder, value: ActionPopup) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ActionPopup {
        val composite = decoder.beginStructure(descriptor)
        while (composite.decodeElementIndex(descriptor) != CompositeDecoder.DECODE_DONE) {
        }
        composite.endStructure(descriptor)
        return this
    }
}
