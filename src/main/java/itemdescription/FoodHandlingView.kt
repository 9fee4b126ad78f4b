package itemdescription

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The food handling row of an item description; its tap opens a popup with the handling text. */
class FoodHandlingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
