package com.app.tgtg.model.remote.voucher.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.voucher.FilteredStore
import kotlinx.serialization.Serializable

@Serializable
data class VoucherFilterResponse(var blacklist : Array<FilteredStore>?=null, var whitelist : Array<FilteredStore>?=null): Parcelable {

    /**
     * Each array is written as a presence flag, then its size, then every element; blacklist
     * always comes before whitelist.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {


        if (blacklist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(blacklist!!.size)
            for(i in blacklist!!) {
                i.writeToParcel(parcel,flags)
            }

        }
        if (whitelist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(whitelist!!.size)
            for(i in whitelist!!) {
                i.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherFilterResponse> = Creator()
    }

    class Creator : Parcelable.Creator<VoucherFilterResponse> {
        override fun createFromParcel(parcel: Parcel): VoucherFilterResponse {
            // Size is read before Array runs its initializer, which consumes one FilteredStore per
            // index in order. For example, flag 1 and size 2 read two stores; an empty array is
            // written as 1 then 0.
            return VoucherFilterResponse(
                parcel.readInt().let { if (it == 0) null else Array(parcel.readInt()){FilteredStore.CREATOR.createFromParcel(parcel)} },
                parcel.readInt().let { if (it == 0) null else Array(parcel.readInt()){FilteredStore.CREATOR.createFromParcel(parcel)} })
        }

        override fun newArray(size: Int): Array<VoucherFilterResponse?> {
            return arrayOfNulls(size)
        }
    }


}
