package na

import com.google.android.material.appbar.AppBarLayout

/** A listener of an app bar's offset that takes itself off the bar once the move it waits for has finished. */
interface a_2 : AppBarLayout.OnOffsetChangedListener
