package app.deeplink

import android.os.Parcel
import android.os.Parcelable

/** A kept link to a collection: the raw deep link it came from (case 5 of [DeepLinkCreator]). */
data class CollectionDeepLink(val deeplink: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deeplink)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CollectionDeepLink> = DeepLinkCreator(5) as Parcelable.Creator<CollectionDeepLink>
    }
}
