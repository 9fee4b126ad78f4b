/*
 * Custom kotlinx serializer that maps PaymentType to and from its constant name as a plain string.
 */
package com.app.tgtg.model.remote.payment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Reads payment_type by constant name; a type the app does not know becomes PaymentType.UNKNOWN instead of failing. */
object PaymentTypeSerializer : KSerializer<PaymentType> {
    /**
     * Declared as a STRING primitive, so the value is a bare string, not an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.app.tgtg.model.remote.payment.PaymentType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PaymentType {
        val name = decoder.decodeString()
        // Exact, case-sensitive match: "PAYPAL" gives PAYPAL, while "paypal" or any new type gives
        // UNKNOWN.
        return PaymentType.values().firstOrNull { it.name == name } ?: PaymentType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: PaymentType) {
        // Writes the constant name, so an unknown type is sent back as UNKNOWN, not its original
        // text.
        encoder.encodeString(value.name)
    }
}
