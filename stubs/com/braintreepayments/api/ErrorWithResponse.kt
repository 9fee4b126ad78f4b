// Stand-in for the payment SDK's ErrorWithResponse (an error returned by the gateway, Parcelable): only the
// parcel constructor the shared creator calls; the error text is kept as its message.
package com.braintreepayments.api

import android.os.Parcel
import android.os.Parcelable

class ErrorWithResponse(parcel: Parcel) : Exception(parcel.readString()), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }
}
