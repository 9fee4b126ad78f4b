package com.app.tgtg.model.remote.voucher.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.voucher.AddVoucherState
import com.app.tgtg.model.remote.voucher.Voucher
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddVoucherResponse(var state : AddVoucherState = AddVoucherState.NOT_VALID, val type :  VoucherType?=null, val voucher : Voucher?=null,
                              @SerialName("voucher_details") var voucherDetails : VoucherDetails? = null): Parcelable
{
    // Fields are written in constructor order, each nullable one preceded by a 0/1 presence flag.
    // createFromParcel reads in exactly this order, so both must change together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums travel by name; valueOf on read throws if the written name no longer matches a
        // constant.
        parcel.writeString(state.name)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        if (voucher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voucher.writeToParcel(parcel, flags)
        }
        if (voucherDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voucherDetails!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddVoucherResponse> = Creator()
    }

    class Creator : Parcelable.Creator<AddVoucherResponse> {
        override fun createFromParcel(parcel: Parcel): AddVoucherResponse {
            // Argument order mirrors writeToParcel; a 0 flag gives null and reads nothing further
            // for that field.
            return AddVoucherResponse(
                AddVoucherState.valueOf(parcel.readString()!!),
                parcel.readInt().let { if (it == 0) null else VoucherType.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else Voucher.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else VoucherDetails.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<AddVoucherResponse?> {
            return arrayOfNulls(size)
        }
    }


}
