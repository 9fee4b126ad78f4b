package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.adyen.checkout.qrcode.b_2
import com.app.tgtg.R

/**
 * The last step of recommending a store: a thank-you note whose button leads back to the
 * discover tab, clearing the back stack (see the click dispatcher, kind 26).
 */
class RecommendStoreSuccessFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recommend_store_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.recommendStoreSuccessButton).setOnClickListener(b_2(26, this))
    }
}
