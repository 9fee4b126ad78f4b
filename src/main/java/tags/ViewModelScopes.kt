package tags

import com.app.tgtg.model.remote.item.ItemTagInfo

/** An item's tag drawn through the composer the merged lambdas pass on. */
object ViewModelScopes {
    /** The tag's short text; a tag without one draws nothing. */
    @JvmStatic
    fun TagContent(tag: ItemTagInfo, composer: o0.i_2?, changed: Int) = text(tag.shortText, composer)

    /** The tag's long text, else its short text. */
    @JvmStatic
    fun TagLabel(tag: ItemTagInfo, composer: o0.i_2?, changed: Int) = text(tag.longText ?: tag.shortText, composer)

    private fun text(value: String?, composer: o0.i_2?) {
        if (value == null || composer == null) return
        androidx.compose.material3.p5_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 65534)
    }
}
