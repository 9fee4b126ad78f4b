package ui

import com.app.tgtg.R

/**
 * The rating pager's forward button, drawn through the composer the merged lambdas pass on: "Submit" on the last
 * step, else "Next"; it runs [onClick] only while [enabled]. Bit 1 of [defaults] gives [modifier] its default.
 */
fun RatingButton(modifier: z0.m_2, enabled: Boolean, isSelected: Boolean, onClick: () -> Unit, isLastStep: Boolean,
                 composer: o0.i_2, changed: Int, defaults: Int) {
    val base = if ((defaults and 1) != 0) z0.j_2.c else modifier
    val buttonModifier = androidx.compose.foundation.a_2.j(base, null, null, enabled, null, onClick, 28)
    val label = app.compose.util.g7_2.t1(if (isLastStep) R.string.order_rating_submit else R.string.order_rating_next, composer)
    androidx.compose.material3.p5_2.b(label, buttonModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
        null, null, composer, 0, 0, 65534)
}
