/*
 * Shows the detail page for one Details object passed under the "Details" extra and builds its
 * content views in code. If the extra is missing or can't be read as Details, it shows a generic
 * error toast and finishes. Otherwise it sets the title and adds a header line to
 * detailsContainer. For each entry in details.details it then adds a label followed by the entry's
 * item count, bullet resources, service lines and price pairs, in that order, skipping any that
 * are null. The back callback is added in onCreate and removed in onDestroy before super runs.
 */
package com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.activity.InjectableActivity
import app.ui.binding.TrackingConsentDetailBinding
import com.adyen.checkout.qrcode.b_2
import com.app.tgtg.R
import app.ui.consent.BulletTextView
import app.ui.consent.ConsentServiceView
import app.ui.consent.StorageDescriptionView
import consentdetails.Details
import helpers.getExtraCompat
import app.ui.NavigationBackCallback
import views.ViewBindings
import viewutils.dp
import viewutils.fromHtml
import viewutils.styleStatusBar

class TrackingConsentDetailActivity : InjectableActivity(4) {
    lateinit var binding: TrackingConsentDetailBinding

    val backPressedCallback = NavigationBackCallback(5, this)

    /**
     * Builds a section heading from a string resource id, full width with wrapped height and
     * margins of 16, 8, 16 and 6 dp (left, top, right, bottom).
     */
    fun createTextView(sectionTitle: Int) = TextView(this).apply {
        setText(sectionTitle)
        ViewBindings.applyTextStyle(
            this,
            R.style.Body1_Bold_Green
        )
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(16.dp, 8.dp, 16.dp, 6.dp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.tracking_detail_view)
        window.styleStatusBar(this, R.color.neutral_10, true)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Either a missing extra or one that doesn't read as Details takes the error path.
        if (!intent.hasExtra("Details") || intent.getExtraCompat("Details", Details::class.java) == null) {
            Toast.makeText(this, getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT).show()
            finishAfterTransition()
        } else {
            val details = intent.getExtraCompat("Details", Details::class.java)
            binding.closeButton.setOnClickListener(b_2(22, this))
            val container = binding.detailsContainer
            // Clears any children from the layout so that only the views generated below remain.
            container.removeAllViews()
            if (details != null) {
                binding.titleView.setText(details.title)
                container.addView(createTextView(details.headerRes))
                details.details.forEach { item ->
                    container.addView(createTextView(item.labelRes))
                    item.itemCount?.let { content ->
                        container.addView(
                            StorageDescriptionView(this).apply { setContent(content) })
                    }

                    // Each bullet entry is converted with toInt() before it is used as a string
                    // resource id.
                    item.bulletRes?.forEach { resId ->
                        container.addView(
                            BulletTextView(this).apply { setTitle(resId.toInt()) })
                    }

                    item.lines?.forEach { line ->
                        container.addView(
                            ConsentServiceView(this).apply { setContent(line) })
                    }

                    item.prices?.forEach { price ->
                        container.addView(
                            BulletTextView(this).apply {
                                // Builds "<b>label</b> value" from the two string resources and
                                // parses it as HTML, so any markup inside those strings is
                                // rendered as well.
                                setContent(
                                    buildString {
                                        append("<b>")
                                        append(getString(price.labelRes))
                                        append("</b> ")
                                        append(getString(price.valueRes))
                                    }.fromHtml()
                                )
                            }
                        )
                    }
                }

                // Asks for a new layout pass after all the children have been added.
                binding.detailsContainer.requestLayout()
            }
            // Content insets are set up only on the success path; the error path finishes without
            // them.
            setupContentInsets()
        }
    }

    override fun onDestroy() {
        // The callback is removed before super.onDestroy, which reverses the order used in
        // TrackingConsentActivity.
        backPressedCallback.remove()
        super.onDestroy()
    }
}
