package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import com.app.tgtg.model.remote.manufacturer.request.TypeMnuV2
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class GroupMnuV2 : Parcelable {
    abstract val groupTitle: String?
    abstract val groupSubtitle: String?
    abstract val elements: List<ElementMnuV2>
    abstract val groupType: TypeMnuV2
}
