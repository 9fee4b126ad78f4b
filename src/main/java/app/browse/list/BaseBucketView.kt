package app.browse.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the cards and rows shown in the discover, browse and favourites lists: a frame holding
 * the row's own layout.
 */
abstract class BaseBucketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The compiled default-argument call of the subclasses: [defaults] marks the arguments left out. */
    constructor(context: Context, defaults: Int) : this(context, null, 0)

    /** The compiled default-argument call with attributes: [defaults] marks the arguments left out. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defaults: Int) :
        this(context, attrs, defStyleAttr)
}
