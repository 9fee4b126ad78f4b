package app.network

import kotlinx.serialization.modules.SerializersModule

/**
 * What the app's JSON format is built around (ActionHandler kind 26 reads it): the serializers
 * module. [NetworkModule] is one.
 */
interface JsonFactory {
    val module: SerializersModule
}
