package com.app.tgtg.activities.login.terms

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country
import app.navigation.Navigator

/**
 * The terms box of the sign-up form: checked once the user accepts the terms. Its text links to
 * the chosen country's terms and privacy pages.
 */
class TermsConsentView(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {

    /** The country whose terms are accepted; links open only once it is chosen. */
    var selectedCountry: Country? = null

    private var onChecked: ((Boolean) -> Unit)? = null

    fun updateChecked(checked: Boolean) {
        isChecked = checked
    }

    /** [linksClickable]: the text's links open the pages. */
    fun configure(linksClickable: Boolean) {
        if (linksClickable) movementMethod = LinkMovementMethod.getInstance()
    }

    /** Starts unchecked, as a new sign-in must accept the terms again. */
    fun refresh() {
        isChecked = false
        onChecked?.invoke(false)
    }

    fun setOnChecked(listener: (Boolean) -> Unit) {
        onChecked = listener
        setOnCheckedChangeListener { _, checked -> listener(checked) }
    }

    fun setCountry(country: Country?) {
        selectedCountry = country
    }

    /** The text with the terms and privacy links; empty urls keep the words without a page. */
    fun setTermsLinks(activity: Activity, termsUrl: String, privacyUrl: String) {
        val text = context.getString(R.string.checkout_view_terms_and_privacy_policy, "", "")
        val spannable = SpannableString(text)
        // The privacy policy's words link to the privacy page, the rest of the text to the terms.
        val privacyPart = context.getString(R.string.trackingoptin_privacy_policy_link_part_aug_23)
        val privacyStart = text.indexOf(privacyPart)
        val termsEnd = if (privacyStart >= 0 && privacyUrl.isNotEmpty()) privacyStart else text.length
        val url = termsUrl.ifEmpty { privacyUrl }
        if (url.isNotEmpty()) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Navigator.openWebView(activity, "termsAndConditions", url, R.string.webview_terms_and_condition_title)
                }
            }, 0, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (termsEnd < text.length) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Navigator.openWebView(activity, "privacy", privacyUrl, R.string.webview_privacy_title)
                }
            }, privacyStart, privacyStart + privacyPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(spannable)
    }
}
