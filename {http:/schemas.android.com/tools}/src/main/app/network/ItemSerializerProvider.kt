package app.network

import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.DeserializationStrategy

/**
 * Resolves the fallback deserializer for BasicItem payloads.
 */
internal object ItemSerializerProvider : Function1<String?, DeserializationStrategy<Item>> {

    override fun invoke(item: String?): DeserializationStrategy<Item> {
        // The type name is ignored, so unknown or missing types decode as Item.
        return Item.serializer()
    }
}
