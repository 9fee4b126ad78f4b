// Stand-in for the Adyen Checkout SDK's JSON model base (com.adyen.checkout:checkout-core), which the build cannot have.
package com.adyen.checkout.core.model

import org.json.JSONObject

abstract class ModelObject {
    interface Serializer<T : ModelObject> {
        fun serialize(modelObject: T): JSONObject
        fun deserialize(jsonObject: JSONObject): T
    }
}
