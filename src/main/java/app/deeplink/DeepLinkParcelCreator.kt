package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator shared by the delivery links; [kind] selects the link read back: 6 the delivery list
 * link, 7 the delivery item link. Each branch reads exactly what the link's writeToParcel wrote.
 */
class DeepLinkParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        // The singleton wrote one int; it is consumed and the shared instance returned.
        6 -> DeliveryDeepLink.also { parcel.readInt() }
        7 -> DeliveryItemDetailDeepLink(
            itemId = parcel.readString()!!,
            deeplinkParametersMap = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size ->
                    HashMap<String, String>(size).apply {
                        repeat(size) { put(parcel.readString()!!, parcel.readString()!!) }
                    }
                }
            },
        )
        else -> throw IllegalArgumentException("Unknown link kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        6 -> arrayOfNulls<DeliveryDeepLink>(size)
        7 -> arrayOfNulls<DeliveryItemDetailDeepLink>(size)
        else -> arrayOfNulls<DeepLink>(size)
    } as Array<Any?>
}
