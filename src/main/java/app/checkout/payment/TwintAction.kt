package app.checkout.payment

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** The Twint step of an Adyen payment: the [payload] the provider hands back. */
@Serializable(with = TwintSerializer::class)
class TwintAction(val payload: String) : PaymentAction() {
    /** As [TwintSerializer] decodes it: bit 0 of [seen] is set when "payload" was read. */
    @OptIn(ExperimentalSerializationApi::class)
    constructor(seen: Int, payload: String?) : this(
        if (seen and 1 == 1) payload!! else throw MissingFieldException("payload", TwintSerializer.descriptor.serialName)
    )
}
