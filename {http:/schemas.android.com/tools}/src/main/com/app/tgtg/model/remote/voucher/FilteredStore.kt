package com.app.tgtg.model.remote.voucher

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A store on a voucher's allowed (whitelist) or excluded (blacklist) list. */
@Serializable
data class FilteredStore(
    @SerialName("store_id") val id: String? = null,
    @SerialName("store_name") val name: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilteredStore> = object : Parcelable.Creator<FilteredStore> {
            // Reads in the order writeToParcel writes: id, then name.
            override fun createFromParcel(parcel: Parcel): FilteredStore = FilteredStore(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<FilteredStore?> = arrayOfNulls(size)
        }
    }
}
