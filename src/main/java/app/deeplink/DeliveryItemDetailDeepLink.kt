/*
 * Carries the "item/delivery" link's item id and optional query map, and writes both into a
 * Parcel. Reading them back is left to a DeepLinkParcelCreator with kind 7.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import ui.bridge.ActionLambda

public data class DeliveryItemDetailDeepLink(
    public val itemId: String,
    public val deeplinkParametersMap: HashMap<String, String>?,
) : DeepLink() {
    override fun getRouter(): Function1<*, *> = ActionLambda(28, this)

    override val path: String get() = "item/delivery"

    /** The link's query values, handed on to the item screen. */
    val origin: HashMap<String, String>? get() = deeplinkParametersMap

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The layout is the item id, then 0 for a null map, or else 1, the entry count and each
        // key/value pair. For example, {"a" to "b"} writes the id, 1, 1, "a", "b".
        out.writeString(itemId)
        when(deeplinkParametersMap) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(deeplinkParametersMap.size)
                deeplinkParametersMap.forEach {
                    out.writeString(it.key)
                    out.writeString(it.value)
                }
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DeliveryItemDetailDeepLink> = DeepLinkParcelCreator(7) as Parcelable.Creator<DeliveryItemDetailDeepLink>
    }
}
