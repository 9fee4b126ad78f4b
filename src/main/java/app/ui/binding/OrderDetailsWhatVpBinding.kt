package app.ui.binding

import android.view.View
import androidx.databinding.i_2

/** The what-you-get part (layout mnu_order_details_what_vp) that the order details include; it binds no value of its own. */
abstract class OrderDetailsWhatVpBinding(bindingComponent: Any?, root: View) : i_2(0, root, bindingComponent)
