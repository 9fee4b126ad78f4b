package com.app.tgtg.model.remote.profile

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfilePageCO2SavedHotShower(
    @SerialName("value_minute")
    val valueMinute: Int? = null,
    @SerialName("value_hour")
    val valueHour: Int? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is a presence flag (0 for null, 1 otherwise), followed by the value only when
     * present, so a null takes one int and a value takes two.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(valueMinute == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(valueMinute)
        }

        if(valueHour == null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(valueHour)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePageCO2SavedHotShower> = Creator()
    }

    class Creator : Parcelable.Creator<ProfilePageCO2SavedHotShower> {
        /**
         * Reads must follow the writeToParcel order: valueMinute's flag and value, then
         * valueHour's. Kotlin evaluates the arguments left to right.
         */
        override fun createFromParcel(parcel: Parcel): ProfilePageCO2SavedHotShower =
            ProfilePageCO2SavedHotShower(valueMinute = if(parcel.readInt() == 0) null else parcel.readInt(), valueHour = if(parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<ProfilePageCO2SavedHotShower?> =  arrayOfNulls(size)
    }
}
