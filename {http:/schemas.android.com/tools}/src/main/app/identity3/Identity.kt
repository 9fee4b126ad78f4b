package app.identity3

/**
 * Data class equality lets IdentityStore skip listeners when nothing changed.
 */
data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any> = emptyMap(),
)
