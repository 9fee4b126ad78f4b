package app.checkout.payment

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** The PayPal step of an Adyen payment: the [payload] the provider hands back. */
@Serializable(with = PayPalSerializer::class)
class PayPalAction(val payload: String) : PaymentAction() {
    /** As [PayPalSerializer] decodes it: bit 0 of [seen] is set when "payload" was read. */
    @OptIn(ExperimentalSerializationApi::class)
    constructor(seen: Int, payload: String?) : this(
        if (seen and 1 == 1) payload!! else throw MissingFieldException("payload", PayPalSerializer.descriptor.serialName)
    )
}
