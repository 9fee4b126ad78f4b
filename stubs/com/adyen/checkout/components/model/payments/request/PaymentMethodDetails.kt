// Stand-in for the Adyen Checkout SDK's payment method details (com.adyen.checkout:components-core), which the build cannot have: what a component collected, written as the JSON that the authorization sends. Nothing is encrypted here.
package com.adyen.checkout.components.model.payments.request

import com.adyen.checkout.core.model.ModelObject
import org.json.JSONObject

abstract class PaymentMethodDetails : ModelObject() {
    var type: String? = null

    /** Adds this kind's own fields to [json]. */
    protected open fun writeFields(json: JSONObject) {}

    companion object {
        /** Writes the "type" and the kind's own fields; reads back a plain method of that type. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<PaymentMethodDetails> = object : ModelObject.Serializer<PaymentMethodDetails> {
            override fun serialize(modelObject: PaymentMethodDetails): JSONObject =
                JSONObject().put("type", modelObject.type).also { modelObject.writeFields(it) }

            override fun deserialize(jsonObject: JSONObject): PaymentMethodDetails =
                GenericPaymentMethod(jsonObject.optString("type"))
        }
    }
}

/** A method whose component collects nothing but its type. */
class GenericPaymentMethod(type: String?) : PaymentMethodDetails() {
    init {
        this.type = type
    }
}

/**
 * A card the shopper typed in: number, expiry, security code, where asked the billing postal code, and
 * whether the shopper asked to keep it for later payments.
 */
class CardPaymentMethod : PaymentMethodDetails() {
    var cardNumber: String? = null
    var expiryMonth: String? = null
    var expiryYear: String? = null
    var securityCode: String? = null
    var postalCode: String? = null
    var storeDetails: Boolean = false

    init {
        type = "scheme"
    }

    override fun writeFields(json: JSONObject) {
        json.put("cardNumber", cardNumber).put("expiryMonth", expiryMonth).put("expiryYear", expiryYear)
            .put("securityCode", securityCode)
        postalCode?.let { json.put("postalCode", it) }
        if (storeDetails) json.put("storeDetails", true)
    }
}

/** A card kept at the provider, paid by its reference alone. */
class StoredPaymentMethod(val storedPaymentMethodId: String?) : PaymentMethodDetails() {
    init {
        type = "scheme"
    }

    override fun writeFields(json: JSONObject) {
        json.put("storedPaymentMethodId", storedPaymentMethodId)
    }
}

/** What a component hands on for the payment. */
class PaymentComponentData(val paymentMethod: PaymentMethodDetails?)
