// Plain stand-ins for minified androidx.compose.runtime.snapshots classes (package x0) that the merged lambdas
// (app/animation2/DispatchingFunction1 kinds 4 and 5) use to open a snapshot: the set of invalid snapshot ids
// (n_2), a snapshot with its id (i_2), a read-only snapshot (g_2) and the global snapshot bookkeeping (o_2).
// They keep ids only; no state is read or written through them.
package x0

/** SnapshotIdSet: an immutable set of snapshot ids; j(id) = set(id). */
class n_2(private val ids: Set<Int> = emptySet()) {
    fun j(id: Int): n_2 = if (id in ids) this else n_2(ids + id)

    operator fun contains(id: Int): Boolean = id in ids
}

/** Snapshot: d() = its id; [invalid] = the ids it does not see. */
abstract class i_2(private val id: Int, @JvmField val invalid: n_2) {
    fun d(): Int = id
}

/** ReadonlySnapshot: id, the invalid ids and the observer told of each state read. */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class g_2(id: Int, invalid: n_2, @JvmField val readObserver: kotlin.jvm.functions.Function1<*, *>?) : i_2(id, invalid)

/** SnapshotKt's globals: b = the lock, c = the open snapshots' ids, d = the next snapshot id. */
object o_2 {
    @JvmField
    val b: Any = Any()

    @JvmField
    var c: n_2 = n_2()

    @JvmField
    var d: Int = 1
}
