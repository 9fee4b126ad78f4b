/*
 * Forwards each checkbox change to the consent view's updateChecked; both variant branches run the
 * same call, so variant does not change behaviour.
 */
package app.login.terms

import android.widget.CompoundButton
import com.app.tgtg.activities.login.terms.TermsConsentView

class TermsCheckedListener(
  private val view: TermsConsentView,
  private val variant: Int
) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    when (variant) {
      0 -> {
        view.updateChecked(isChecked)
      }

      else -> {
        view.updateChecked(isChecked)
      }
    }
  }

}
