// Stand-in for the payment SDK's text field: a plain edit text.
package com.adyen.checkout.components.ui.view

import android.content.Context
import android.widget.EditText

class AdyenTextInputEditText(context: Context) : EditText(context)
