package com.app.tgtg.model.remote.profile

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProfilePageCO2SavedSmartPhoneCharges(
    val value: Int? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A lone 0 stands for null; otherwise 1 is written before the value, so 5 becomes 1, 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (value == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePageCO2SavedSmartPhoneCharges> = Creator()
    }

    class Creator : Parcelable.Creator<ProfilePageCO2SavedSmartPhoneCharges> {
        /**
         * Reads the value only after a nonzero flag, which mirrors writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ProfilePageCO2SavedSmartPhoneCharges =
            ProfilePageCO2SavedSmartPhoneCharges(if(parcel.readInt()==0) null else parcel.readInt())

        override fun newArray(size: Int): Array<ProfilePageCO2SavedSmartPhoneCharges?> =
            arrayOfNulls(size)
    }
}
