package app.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Layout params that read margins from xml attributes.
 */
class AttributeMarginParams : ViewGroup.MarginLayoutParams {

    /**
     * Reads width, height and margins from the child's XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Wrap_content in both directions, with zero margins.
     */
    @Suppress("unused")
    constructor() : super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
