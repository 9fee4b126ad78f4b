/*
 * Runnable that sets the current user's name in mode 0; any other mode sets country to the value
 * and passes it to the constructor cache's store.
 */
package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel

class ProfileFieldUpdate(private val vm: EditDataViewModel, private val name: String?, private val mode: Int) : Runnable {
  override fun run() {
    when (mode) {
      0 -> {
        vm.userRepository.currentUser().name = name
      }
      else -> {
        vm.userRepository.currentUser().country = name
        vm.constructorCache.store.store(name)
      }
    }
  }
}
