package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import kotlinx.serialization.Serializable

@Serializable
sealed class ElementMnuV2 : Parcelable {
    abstract val elementType: AdapterItemType?
}
