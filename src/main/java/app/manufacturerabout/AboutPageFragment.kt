/*
 * Base for the parcels explanation pages: each subclass passes only its title and body strings,
 * and all pages share one layout.
 */
package app.manufacturerabout

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.app.tgtg.R

/** One page of the parcels explanation: a title over a short body text. */
abstract class AboutPageFragment(
    @StringRes private val titleRes: Int,
    @StringRes private val bodyRes: Int,
) : Fragment(R.layout.manufacturer_about_page) {

    /**
     * The texts are set here because the layout given to the constructor is inflated by then, so
     * both text views exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvAboutPageTitle).setText(titleRes)
        view.findViewById<TextView>(R.id.tvAboutPageBody).setText(bodyRes)
    }
}
