// Stand-in for the Adyen Checkout SDK's payment method description (com.adyen.checkout:components-core), which the build cannot have.
package com.adyen.checkout.components.model.paymentmethods

import com.adyen.checkout.core.model.ModelObject
import org.json.JSONObject

open class PaymentMethod : ModelObject() {
    var type: String? = null
    var name: String? = null

    companion object {
        /** Reads and writes the "type" and "name" of a payment method description. */
        @JvmField
        val SERIALIZER: ModelObject.Serializer<PaymentMethod> = object : ModelObject.Serializer<PaymentMethod> {
            override fun serialize(modelObject: PaymentMethod): JSONObject =
                JSONObject().put("type", modelObject.type).put("name", modelObject.name)

            override fun deserialize(jsonObject: JSONObject): PaymentMethod = PaymentMethod().also {
                it.type = jsonObject.optString("type").takeIf { s -> s.isNotEmpty() }
                it.name = jsonObject.optString("name").takeIf { s -> s.isNotEmpty() }
            }
        }
    }
}
