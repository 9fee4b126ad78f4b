package com.app.tgtg.model.remote.profile

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfilePageCO2SavedElectricity(
    val value: Int? = null,
    @SerialName("country_id")
    val countryId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePageCO2SavedElectricity> = Creator()
    }

    class Creator : Parcelable.Creator<ProfilePageCO2SavedElectricity> {
        override fun createFromParcel(parcel: Parcel): ProfilePageCO2SavedElectricity {
            // Reads follow write order: flag, optional int, then countryId. Kotlin evaluates
            // arguments left to right, so swapping them would misalign the parcel.
            return ProfilePageCO2SavedElectricity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProfilePageCO2SavedElectricity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the value is present
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
        // Comes after the value block. writeString accepts null, and readString restores it as
        // null.
        out.writeString(countryId)
    }
}
