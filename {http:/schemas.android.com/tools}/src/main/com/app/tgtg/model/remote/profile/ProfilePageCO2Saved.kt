package com.app.tgtg.model.remote.profile

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The CO2e a user saved, told as electricity, phone charges, cups of coffee and hot showers. */
@Serializable
data class ProfilePageCO2Saved(
    @SerialName("electricity")
    val savedElectricity: ProfilePageCO2SavedElectricity? = null,
    @SerialName("smart_phone_charges")
    val savedSmartPhoneCharges: ProfilePageCO2SavedSmartPhoneCharges? = null,
    @SerialName("cups_of_coffee")
    val savedCupsOfCoffee: ProfilePageCO2SavedCupsOfCoffee? = null,
    @SerialName("hot_shower")
    val savedHotShower: ProfilePageCO2SavedHotShower? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePageCO2Saved> = Creator()
    }

    class Creator : Parcelable.Creator<ProfilePageCO2Saved> {
        override fun createFromParcel(parcel: Parcel): ProfilePageCO2Saved {
            // Each part is a presence flag, then the part when the flag is nonzero, in write order.
            return ProfilePageCO2Saved(
                if (parcel.readInt() == 0) null else ProfilePageCO2SavedElectricity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfilePageCO2SavedSmartPhoneCharges.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfilePageCO2SavedCupsOfCoffee.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfilePageCO2SavedHotShower.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProfilePageCO2Saved?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(savedElectricity, savedSmartPhoneCharges, savedCupsOfCoffee, savedHotShower).forEach { part ->
            if (part == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                part.writeToParcel(out, flags)
            }
        }
    }
}
