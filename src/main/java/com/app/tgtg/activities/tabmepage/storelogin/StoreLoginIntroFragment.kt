package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.view.View
import com.app.tgtg.R
import storelogin.StoreLoginBaseFragment
import storelogin.StoreLoginIntroClickListener

/**
 * First screen of the store login flow: sign up a store, switch the app to business mode, or
 * recommend a store.
 */
class StoreLoginIntroFragment : StoreLoginBaseFragment(R.layout.store_login_intro_view) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.titleView.text = getString(R.string.store_login_title)
        val signup = StoreLoginIntroClickListener(this, 0)
        val businessMode = StoreLoginIntroClickListener(this, 1)
        val recommend = StoreLoginIntroClickListener(this, 2)
        view.findViewById<View>(R.id.btnStoreSignup).setOnClickListener { signup(it) }
        view.findViewById<View>(R.id.btnBusinessMode).setOnClickListener { businessMode(it) }
        view.findViewById<View>(R.id.btnRecommendStore).setOnClickListener { recommend(it) }
    }
}
