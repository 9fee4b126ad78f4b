package app.ui2

import android.os.Parcel
import android.os.Parcelable
import app.deeplink.DeepLinkCreator

/** A list of [ServiceKind]s kept as a Parcelable: a count, then each constant's name. */
data class ServiceList(val kinds: List<ServiceKind>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(kinds.size)
        kinds.forEach { out.writeString(it.name) }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ServiceList> = DeepLinkCreator(25) as Parcelable.Creator<ServiceList>
    }
}
