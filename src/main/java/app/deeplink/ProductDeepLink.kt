package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/** A kept link to a product: the raw deep link it came from (case 3 of [DeepLinkCreator]). */
data class ProductDeepLink(val deeplink: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deeplink)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ProductDeepLink> = DeepLinkCreator(3) as Parcelable.Creator<ProductDeepLink>
    }
}
