package app.invitation.ui

/**
 * The minified MutableState (o0.i1_2) that InvitationCard was compiled with, without its type argument: the busy state
 * of the card's accept and decline buttons, true while that answer is being sent.
 */
typealias i1_2 = o0.i1_2<Boolean>
