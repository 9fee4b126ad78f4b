package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.discover.FilterPreferences

/**
 * A kept link that opens a list with filters: the filters it carries (null = keep the current ones)
 * and the raw deep link. Case 4 of [DeepLinkCreator] reads it back.
 */
data class FilterDeepLink(val filterPreferences: FilterPreferences?, val deeplink: String?) : Parcelable {

    override fun describeContents(): Int = 0

    // A presence marker, the nested filters in place, then the link, as case 4 reads them.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (filterPreferences == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            filterPreferences.writeToParcel(out, flags)
        }
        out.writeString(deeplink)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<FilterDeepLink> = DeepLinkCreator(4) as Parcelable.Creator<FilterDeepLink>
    }
}
