package app.quarario.coroutines

/** The states of accepting an invitation, as runInvitationAccept sets them. */
object InvitationAcceptStarted

object InvitationAcceptFinished
