/*
 * Custom kotlinx serializer that maps LineType to and from its constant name as a plain string.
 */
package com.app.tgtg.model.remote.payment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Reads line_type by constant name; a type the app does not know becomes LineType.UNKNOWN instead of failing. */
object LineTypeSerializer : KSerializer<LineType> {
    /**
     * Declared as a STRING primitive, so the value is a bare string, not an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.app.tgtg.model.remote.payment.LineType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LineType {
        val name = decoder.decodeString()
        // Exact, case-sensitive match: "BAG_FEE" gives BAG_FEE, while "bag_fee" or any new type
        // gives UNKNOWN.
        return LineType.values().firstOrNull { it.name == name } ?: LineType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: LineType) {
        // Writes the constant name, so an unknown type is sent back as UNKNOWN, not its original
        // text.
        encoder.encodeString(value.name)
    }
}
