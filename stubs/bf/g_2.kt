// Stand-in for the minified bf.g_2: d is the me page's badge card while no badge is shown, the row leading to the
// badges screen (badges.BadgeViews.BadgesEntry), whose tap runs onClick; c is the banner on how badges are earned.
package bf

object g_2 {
    @JvmStatic
    fun d(modifier: z0.m_2?, onClick: Function0<*>, composer: o0.i_2, changed: Int, defaults: Int) {
        badges.BadgeViews.BadgesEntry(modifier ?: z0.j_2.c, { onClick.invoke() }, composer, changed, defaults)
    }

    /**
     * The banner on how badges are earned, shown on [origin]'s page: its header, the date the last badge was achieved
     * ([achievedDate], "*" while none is known), a close and an action, drawn through the stand-in composer.
     */
    @JvmStatic
    fun c(modifier: z0.m_2?, origin: q8.f_2, achievedDate: String, onClose: Function0<*>, onAction: Function0<*>,
          composer: o0.i_2, changed: Int, defaults: Int) {
        val base = modifier ?: z0.j_2.c
        androidx.compose.material3.p5_2.b(app.compose.util.g7_2.t1(com.app.tgtg.R.string.badges_page_info_header, composer),
            base, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
        androidx.compose.material3.p5_2.b(achievedDate, base, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 65534)
        androidx.compose.material3.p5_2.b(app.compose.util.g7_2.t1(com.app.tgtg.R.string.close, composer),
            androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, { onClose.invoke() }, 28),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
        androidx.compose.material3.p5_2.b(app.compose.util.g7_2.t1(com.app.tgtg.R.string.badges_page_info_body_2, composer),
            androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, { onAction.invoke() }, 28),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
    }
}
