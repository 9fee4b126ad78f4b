package app.ui2

import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The type converters of the receipt database: enums are stored by constant name, the
 * track-and-trace links as a JSON array. A NULL column reads as null; a name the app no longer
 * knows reads as null too (packaging as UNKNOWN), so an old row never breaks a whole query.
 */
class OrderConverters {

    companion object {
        private val urlListSerializer = ListSerializer(String.serializer())

        @JvmStatic
        fun parsePackagingOptions(value: String?): PackagingOptions? =
            value?.let { name -> PackagingOptions.entries.firstOrNull { it.name == name } ?: PackagingOptions.UNKNOWN }

        @JvmStatic
        fun parseOrderState(value: String?): OrderState? = value?.let { name -> OrderState.entries.firstOrNull { it.name == name } }

        @JvmStatic
        fun parsePaymentState(value: String?): PaymentState? = value?.let { name -> PaymentState.entries.firstOrNull { it.name == name } }

        @JvmStatic
        fun parseCancellingEntity(value: String?): CancellingEntity? =
            value?.let { name -> CancellingEntity.entries.firstOrNull { it.name == name } }

        @JvmStatic
        fun parseTrackAndTraceUrls(value: String?): ArrayList<String>? =
            value?.let { ArrayList(Json.decodeFromString(urlListSerializer, it)) }

        @JvmStatic
        fun toOrderState(value: String?): OrderState? = parseOrderState(value)

        @JvmStatic
        fun toPaymentState(value: String?): PaymentState? = parsePaymentState(value)

        @JvmStatic
        fun toCancellingEntity(value: String?): CancellingEntity? = parseCancellingEntity(value)

        /** The column text of an enum: its constant name, or NULL. */
        @JvmStatic
        fun fromEnum(value: Enum<*>?): String? = value?.name

        @JvmStatic
        fun fromTrackAndTraceUrls(urls: List<String>?): String? = urls?.let { Json.encodeToString(urlListSerializer, it) }
    }
}
