package app.util

import com.app.tgtg.activities.main.fragments.browse.map.JalriLinOverlay

/** Shows or hides the browse map's radius overlay and draws it again. */
fun JalriLinOverlay.setOverlayVisible(visible: Boolean) {
    this.visible = visible
    invalidate()
}
