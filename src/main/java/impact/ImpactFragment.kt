/*
 * Builds a vertical column of three text views when the view is created, then fills them from an
 * impact response: the bag count, the money saved as formatMoney gives it, and dranoNia inside the
 * co2e_saved_kg_value string.
 */
package impact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.UserImpactResponse
import formatting.formatMoney

/** The user's impact: bags saved, money saved and CO2e avoided, one line each. */
class ImpactFragment : Fragment() {

    private var lines: List<TextView> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        lines = List(3) { TextView(inflater.context).also(column::addView) }
        return column
    }

    /** Shows [response] on the three lines. */
    fun showImpact(response: UserImpactResponse) {
        // Before onCreateView has run, the list is empty, so the response is dropped rather than
        // kept for later.
        if (lines.isEmpty()) return
        lines[0].text = "${response.magicBagCount}"
        lines[1].text = formatMoney(amount = response.moneySaved, scale = 1)
        lines[2].text = String.format(getString(R.string.co2e_saved_kg_value), response.dranoNia)
    }
}
