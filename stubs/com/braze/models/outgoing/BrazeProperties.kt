// Stand-in for the Braze SDK event properties (com.braze:android-sdk-base), which the build cannot have: only holds the values.
package com.braze.models.outgoing

class BrazeProperties {

    private val properties = LinkedHashMap<String, Any?>()

    fun addProperty(key: String, value: Any?): BrazeProperties {
        properties[key] = value
        return this
    }
}
