/*
 * Runnable that, when run, replaces the repository's current user addresses with the list given at
 * construction, which may be null.
 */
package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.model.remote.user.requests.UserAddress

class AddressesUpdate(private val vm: EditDataViewModel, private val addresses: List<UserAddress?>?, mode: Int) : Runnable {
  override fun run() {
    vm.userRepository.currentUser().userAddresses = addresses
  }
}
