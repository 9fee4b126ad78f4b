// Stand-in for the minified bf.g_2: d is the me page's badge card while no badge is shown, the row leading to the
// badges screen (badges.BadgeViews.BadgesEntry), whose tap runs onClick.
package bf

object g_2 {
    @JvmStatic
    fun d(modifier: z0.m_2?, onClick: Function0<*>, composer: o0.i_2, changed: Int, defaults: Int) {
        badges.BadgeViews.BadgesEntry(modifier ?: z0.j_2.c, { onClick.invoke() }, composer, changed, defaults)
    }
}
