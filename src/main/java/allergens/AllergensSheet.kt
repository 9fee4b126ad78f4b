package allergens

import androidx.compose.material3.f3_2
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.AllergensInfo
import handlers.AllergenSheetHandler

/** The allergens sheet, drawn through the composer the content lambdas pass on. */
object AllergensSheet {
    /**
     * The sheet's content: the store's title and description of [info] (the general title and text where it has
     * none), its link, which goes to [onLinkClick], a back to [onBack] and the button that closes the sheet through
     * [onDismiss]. [sheetState] is the sheet it is shown in.
     */
    @JvmStatic
    fun content(
        sheetState: f3_2,
        onDismiss: Function0<Any?>,
        onLinkClick: Function1<Any?, Any?>,
        onBack: Function0<Any?>,
        info: AllergensInfo,
        handler: AllergenSheetHandler,
        composer: o0.i_2,
        changed: Int,
    ) {
        val empty = z0.j_2.c
        val title = info.title ?: app.compose.util.g7_2.t1(R.string.allergens_popup_title, composer)
        val description = info.description ?: app.compose.util.g7_2.t1(R.string.allergens_popup_text_v2, composer)
        text(title, empty, composer)
        text(description, empty, composer)
        val url = info.url
        if (url != null) {
            val linkModifier = androidx.compose.foundation.a_2.j(empty, null, null, true, null, { onLinkClick.invoke(url) }, 28)
            text(url, linkModifier, composer)
        }
        text(app.compose.util.g7_2.t1(R.string.back, composer), androidx.compose.foundation.a_2.j(empty, null, null, true, null, onBack, 28), composer)
        val closeModifier = androidx.compose.foundation.a_2.j(empty, null, null, true, null, onDismiss, 28)
        text(app.compose.util.g7_2.t1(R.string.allergens_popup_positive_button, composer), closeModifier, composer)
    }

    private fun text(value: String, modifier: z0.m_2, composer: o0.i_2) {
        androidx.compose.material3.p5_2.b(value, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 65534)
    }
}
