package com.app.tgtg.activities.login.terms

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The terms box of the sign-up form: checked once the user accepts the terms. */
class TermsConsentView(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {

    fun updateChecked(checked: Boolean) {
        isChecked = checked
    }
}
