/*
 * Runnable that writes a held dietary preference back onto the repository's current user; any mode
 * other than 0 also resets clearDietary.
 */
package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.model.remote.user.requests.DietaryPreferences

class DietaryUpdate(private val vm: EditDataViewModel, private val dietary: DietaryPreferences?, private val mode: Int) : Runnable {
  override fun run() {
    when (mode) {
      0 -> vm.userRepository.currentUser().dietary = dietary
      else -> {
        vm.userRepository.currentUser().dietary = dietary
        // Reverses the clearDietary = true that EditDataHandler mode 8 sets before it submits a
        // mode-1 DietaryUpdate.
        vm.userRepository.currentUser().clearDietary = null
      }
    }
  }
}
