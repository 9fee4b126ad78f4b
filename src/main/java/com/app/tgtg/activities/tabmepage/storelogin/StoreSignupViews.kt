package com.app.tgtg.activities.tabmepage.storelogin

import app.ui.binding.ScreenBinding
import com.app.tgtg.customview.InputFieldView

// The store sign-up layout (ScreenBinding layout 4) under the names its fragment uses. Kept here
// rather than on ScreenBinding, whose purchase success layout gives the same names to other views
// (app.purchasesuccess).

/** The email field. */
val ScreenBinding.quaternaryView: InputFieldView
    get() = viewPlaces as InputFieldView

/** The name field. */
val ScreenBinding.quinaryView: InputFieldView
    get() = viewQueryInput as InputFieldView
