/*
 * Serializes TwintAction as a one-field structure whose single string element is payload. Encoding
 * opens the structure, writes payload at index 0 and closes it. Decoding loops on
 * decodeElementIndex until it returns the end marker, storing payload and setting bit 0 of a
 * presence mask each time index 0 appears. The mask and the nullable string are handed to a
 * TwintAction constructor, so a missing payload is handled there and not in this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.payment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TwintSerializer : GeneratedSerializer<TwintAction> {
    /**
     * addElement's false flag declares payload required, and its position 0 must match the index
     * used when encoding and decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Twint", this, 1).apply {
            addElement("payload", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, twintAction: TwintAction) {
        val descriptor2 = descriptor
        val structmatFormat = encoder.beginStructure(descriptor2)
        structmatFormat.encodeStringElement(descriptor2, 0, twintAction.payload)
        structmatFormat.endStructure(descriptor2)
    }

    override fun deserialize(decoder: Decoder): TwintAction {
        val structailFormat = decoder.beginStructure(descriptor)
        structailFormat.decodeSequentially()
        var i = 1
        // Presence mask, for example 1 after payload has been decoded, or 0 when the input ended
        // before any element.
        var i2 = 0
        var s: String? = null
        while (i != 0) {
            val structendSign = structailFormat.decodeElementIndex(descriptor)
            // -1 marks the end of the structure
            if (structendSign == -1) {
                i = 0
            } else {
                if (structendSign != 0) {
                    // Every index except 0 is treated as unknown and aborts with
                    // UnknownFieldException.
                    throw UnknownFieldException(structendSign)
                }
                s = structailFormat.decodeStringElement(descriptor, 0)
                i2 = i2 or 1
            }
        }
        structailFormat.endStructure(descriptor)
        return TwintAction(i2, s)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
