package app.invitation.ui

/** Room's pooled query, as the background reads take and release it. */
typealias SqlQuery = y4.k0_2
