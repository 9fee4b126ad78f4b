// Stand-in for minified androidx.room.CoroutinesRoom: A runs a write in a transaction, z runs a cancellable read.
// Merged into the same class: e, foundation's LazyGrid, drawn through the stand-in composer.
package app.actions

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.lazy.IntervalListBuilder
import app.lazy.ItemLayoutContent
import app.lazy.LazyItemProvider
import java.util.concurrent.Callable

object h1_2 {
    @JvmStatic
    suspend fun <R> A(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    @JvmStatic
    suspend fun <R> z(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, signal, callable)

    /**
     * LazyGrid: declares the grid's items from [content] and draws those near [state]'s first visible item, each
     * through the grid's item provider; the group's restart scope re-runs it with the same arguments.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        modifier: z0.m_2,
        state: d0.j0_2,
        itemContent: kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
        contentPadding: app.ui.screens.a1_2,
        reverseLayout: Boolean,
        isVertical: Boolean,
        flingBehavior: y.t0_2,
        userScrollEnabled: Boolean,
        verticalArrangement: b0.g_2,
        horizontalArrangement: b0.e_2,
        content: kotlin.jvm.functions.Function1<Any?, Any?>,
        composer: o0.i_2,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as o0.x_2
        composerImpl.c0(0)
        val intervalContent = IntervalListBuilder(content as kotlin.jvm.functions.Function1<d0.b0_2, Unit>)
        val nearest = state.a.f.value
        val itemProvider = LazyItemProvider(state, intervalContent, app.ui.lazy.m0_2(nearest, intervalContent))
        for (index in maxOf(nearest.first, 0)..minOf(nearest.last, itemProvider.a() - 1)) {
            itemProvider.e(index, itemProvider.b(index), composerImpl, 0)
        }
        composerImpl.w()?.d = ItemLayoutContent(
            modifier, state, itemContent, contentPadding, reverseLayout, isVertical, flingBehavior,
            userScrollEnabled, verticalArrangement, horizontalArrangement, content, changed, changed1, defaults,
        )
    }

    /** The empty Compose modifier (Modifier.Companion), as the rating questions screen starts its overlay's chain. */
    @JvmStatic
    fun m(): androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
