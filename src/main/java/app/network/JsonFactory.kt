package app.network

import app.deeplink.ActionHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

/**
 * Builds the app's JSON format around [module]: nulls left out, unknown keys ignored, and the
 * module's serializers (see ActionHandler kind 26).
 */
class JsonFactory(@JvmField val module: SerializersModule) {
    @Suppress("UNCHECKED_CAST")
    val json: Json = Json(builderAction = ActionHandler(26, this) as JsonBuilder.() -> Unit)
}
