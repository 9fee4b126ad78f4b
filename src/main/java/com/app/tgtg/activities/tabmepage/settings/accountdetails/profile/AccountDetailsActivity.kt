/*
 * Shows the account details screen and routes each row tap to an edit screen. The five contact
 * rows open EditDataActivity with a ContactType under "DATA", and the three address rows open
 * EditAddressActivity with a UserAddressType under "ADDRESS_TYPE". The user data LiveData is
 * observed with the activity as its lifecycle owner, and onResume calls refresh. The first value
 * therefore arrives after onCreate has registered the observer, and a new one arrives each time
 * the screen comes back to the front.
 */
package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.editdata.ContactType
import app.navigation.close
import app.ui.NavigationBackCallback
import app.ui.binding.AccountDetailsBinding
import com.adyen.checkout.issuerlist.SwitchingObserver
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import nc.UserAddressType

/**
 * The account details screen, opened from settings and the profile: one row per profile field,
 * each filled from the view model's user data and opening the matching edit screen.
 */
class AccountDetailsActivity : InjectableActivity(6) {
    val viewModel: ProfileViewModel by viewModels()

    lateinit var binding: AccountDetailsBinding

    private val backPressedCallback = NavigationBackCallback(7, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back is sent through the dispatcher, so the on-screen back button takes the same path as
        // the system back, including backPressedCallback.
        findViewById<View>(R.id.backButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The callback is added with this activity as its lifecycle owner, so the dispatcher drops
        // it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding.nameItem.setOnClickListener { editData(ContactType.NAME) }
        binding.emailItem.setOnClickListener { editData(ContactType.EMAIL) }
        binding.phoneItem.setOnClickListener { editData(ContactType.PHONE) }
        binding.genderItem.setOnClickListener { editData(ContactType.GENDER) }
        binding.dietaryItem.setOnClickListener { editData(ContactType.DIETARY) }
        binding.homeAddressItem.setOnClickListener { editAddress(UserAddressType.HOME) }
        binding.workAddressItem.setOnClickListener { editAddress(UserAddressType.WORK) }
        binding.otherAddressItem.setOnClickListener { editAddress(UserAddressType.OTHER) }

        viewModel.getUserData().observe(this, SwitchingObserver(8, this))
    }

    override fun onResume() {
        super.onResume()
        // Back from an edit screen, the rows show what was saved.
        viewModel.refresh()
    }

    private fun editData(type: ContactType) {
        // EditDataActivity reads the ContactType from "DATA" and falls back to NAME if the key
        // differs, so the key must match on both sides.
        startActivity(Intent(this, EditDataActivity::class.java).putExtra("DATA", type))
        // overridePendingTransition applies to the activity just started, so it has to follow
        // startActivity.
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    private fun editAddress(type: UserAddressType) {
        startActivity(Intent(this, EditAddressActivity::class.java).putExtra("ADDRESS_TYPE", type))
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
