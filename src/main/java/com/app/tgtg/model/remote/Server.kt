package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A backend environment the app can talk to: url is the API base URL (ending in "/"). The
 * chosen one is stored as JSON under the "currentServer" setting.
 */
@Serializable
data class Server(
    val name: String = "default",
    val url: String = "http://localhost/",
    val production: Boolean = false,
) {
    /** The host (and port) that [url] points at. */
    val domain: String? get() = java.net.URI(url).authority

    fun toJson(): String = json.encodeToString(serializer(), this)

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Null for a null, empty or unreadable setting.
         */
        @JvmStatic
        fun fromJson(value: String?): Server? {
            if (value.isNullOrEmpty()) return null
            return try {
                json.decodeFromString(serializer(), value)
            } catch (e: Exception) {
                null
            }
        }
    }
}
