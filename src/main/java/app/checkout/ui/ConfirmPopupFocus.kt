package app.checkout.ui

import app.checkout.overview.ConfirmPopup

/** Whether the popup takes focus (and so the back key); false lets taps reach the sheet behind it. */
var ConfirmPopup.isFocusable: Boolean
    get() = focusable
    set(value) = setFocusable(value)
