package com.app.tgtg.customview.serverselector

/**
 * Sent by the server selector when switching the backend failed; the dialog closes on it.
 */
object ErrorDialogEvent
