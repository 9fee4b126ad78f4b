// Stand-in for a minified Parcelable of the payment SDK (com.braintreepayments.api.i0_2): only the parcel
// constructor the shared creator calls; it keeps the one string it reads.
package com.braintreepayments.api

import android.os.Parcel
import android.os.Parcelable

class i0_2(parcel: Parcel) : Parcelable {
    @JvmField
    val value: String? = parcel.readString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }
}
