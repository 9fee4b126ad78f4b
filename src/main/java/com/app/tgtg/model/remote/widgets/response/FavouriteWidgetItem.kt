package com.app.tgtg.model.remote.widgets.response

import android.os.Parcel
import android.os.Parcelable

/** One favourite shown in the home-screen widget, kept in the widget's state by its id. */
data class FavouriteWidgetItem(val itemId: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavouriteWidgetItem> = object : Parcelable.Creator<FavouriteWidgetItem> {
            override fun createFromParcel(parcel: Parcel): FavouriteWidgetItem = FavouriteWidgetItem(parcel.readString())

            override fun newArray(size: Int): Array<FavouriteWidgetItem?> = arrayOfNulls(size)
        }
    }
}
