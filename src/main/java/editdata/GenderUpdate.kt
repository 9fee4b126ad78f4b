/*
 * Runnable that writes a held gender back onto the repository's current user; any mode other than
 * 0 also resets clearGender, undoing EditDataHandler's mode-7 clear.
 */
package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.model.remote.user.requests.UserGender

class GenderUpdate(private val vm: EditDataViewModel, private val gender: UserGender?, private val mode: Int) : Runnable {
  override fun run() {
    when (mode) {
      0 -> vm.userRepository.currentUser().gender = gender
      else -> {
        vm.userRepository.currentUser().gender = gender
        vm.userRepository.currentUser().clearGender = null
      }
    }
  }
}
