package com.app.tgtg.model.remote.profile

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProfilePageCO2SavedCupsOfCoffee(
    val value: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePageCO2SavedCupsOfCoffee> = Creator()
    }

    class Creator : Parcelable.Creator<ProfilePageCO2SavedCupsOfCoffee> {
        override fun createFromParcel(parcel: Parcel): ProfilePageCO2SavedCupsOfCoffee {
            // Reads the presence flag, then reads the value only when the flag is nonzero. This
            // order must match writeToParcel, or every later read shifts.
            return ProfilePageCO2SavedCupsOfCoffee(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProfilePageCO2SavedCupsOfCoffee?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the value is present
        if (value == null) {
            // A null value writes only the zero flag, so no value int follows.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(value)
        }
    }
}
