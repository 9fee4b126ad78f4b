// Plain stand-ins for the minified Compose runtime pieces that the movable-content branch of
// app.actions.BadgeDetailsLambda names (package o0): c0_2 = RememberManager, f1_2 = MovableContentState,
// v2_2 = SlotWriter over a list of group sizes, and the composer's parent context, which resolves
// no movable content state here (the stand-in composer has no parent composition).
package o0

/** RememberManager. */
interface c0_2

/** MovableContentState: only cast to here (nothing makes one, as nothing moves content). */
class f1_2

/** The parent context of the stand-in composer: h() = the movable content state it resolves, none here. */
class BadgeDetailsParentContext {
    fun h(): f1_2? = null
}

/**
 * SlotWriter: m = how many inserts are open, r = the current group, o(index) = the size of the group at [index],
 * a(count) = advance by [count] groups, J() = start the group at the current one, e() = close the writer.
 */
class v2_2(@JvmField val groupSizes: MutableList<Int> = mutableListOf()) {
    @JvmField
    var m: Int = 0

    @JvmField
    var r: Int = -1

    @JvmField
    var closed: Boolean = false

    private val open = ArrayDeque<Int>()

    fun o(index: Int): Int = groupSizes.getOrElse(index) { 0 }

    fun a(count: Int) {
        r += count
    }

    fun J() {
        open.addLast(r)
    }

    fun e() {
        closed = true
    }
}
