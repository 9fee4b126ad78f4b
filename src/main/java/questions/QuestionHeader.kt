package questions

import com.app.tgtg.R

/** A demographics question's header, drawn through the composer it is handed: back (while it may go back), close, the question and its details. */
object QuestionHeader {
    @JvmStatic
    fun render(modifier: z0.m_2, canNavigate: Boolean, question: String, details: String, onBack: Function0<*>,
               onClose: Function0<*>, composer: o0.i_2, changed: Int, defaults: Int) {
        if (canNavigate) {
            text(app.compose.util.g7_2.t1(R.string.back, composer), clickable(modifier, onBack), composer)
        }
        text(app.compose.util.g7_2.t1(R.string.demographics_close, composer), clickable(z0.j_2.c, onClose), composer)
        text(question, modifier, composer)
        text(details, modifier, composer)
    }

    private fun clickable(modifier: z0.m_2, onClick: Function0<*>): z0.m_2 =
        androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28)

    private fun text(value: String, modifier: z0.m_2, composer: o0.i_2) {
        androidx.compose.material3.p5_2.b(value, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 65534)
    }
}
