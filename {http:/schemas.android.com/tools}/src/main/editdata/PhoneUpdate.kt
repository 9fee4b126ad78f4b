package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel

/**
 * Number and country code are written together, so the restored pair matches the captured pair.
 */
class PhoneUpdate(private val vm: EditDataViewModel, private val phoneNumber: String?, private val countryCode: String?, mode: Int) : Runnable {
    override fun run() {
      vm.userRepository.currentUser().phoneNumber = phoneNumber
      vm.userRepository.currentUser().phoneCountryCode = countryCode
    }
  }
