package app.listeners

import logging.Logger2

/** Failure listener of a link request: the failure is logged and nothing is shared. */
class LinkFailureListener(val kind: Int) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Logger2.e(e)
    }
}
