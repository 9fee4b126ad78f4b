// kotlinx-serialization-json's Json { } builder function under the name the app's network module calls it by:
// create(builderAction) is Json(builderAction = ...), over the served library.
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object Factories {
    @Suppress("UNCHECKED_CAST")
    fun create(builderAction: Function1<*, *>): Json = Json(builderAction = builderAction as JsonBuilder.() -> Unit)
}
