package app.holder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.DependencyGraph
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import coil.request.ImageRequest
import coil.target.GenericViewTarget

/** WorkManager's tag of a work spec. */
typealias WorkTag = androidx.work.impl.model.WorkTag

/**
 * Room's insertion adapter of a holder's table; [kind] picks it. Kind 6 inserts work tags, keeping
 * the row already there.
 */
class InsertAdapter(val owner: Any?, database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String = when (kind) {
        6 -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
        else -> throw IllegalStateException("No insert statement for kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val workTag = entity as WorkTag
        statement.bindString(1, workTag.tag)
        statement.bindString(2, workTag.workSpecId)
    }
}

/** Room's update or delete adapter of a holder's table; [kind] picks it. Nothing runs it yet. */
class StatementAdapter(val owner: Any?, val database: RoomDatabase, val kind: Int)

/** The view of an image loader's view target. */
fun GenericViewTarget<*>.n(): View = view

/** coil resolves a request's error drawable from its own drawable, resource and default; it is read resolved. */
val ImageRequest.errorDrawable: Drawable? get() = error

/** Already folded into [errorDrawable]. */
val ImageRequest.errorRes: Int? get() = null

/** coil resolves a request's fallback drawable from its own drawable, resource and default; it is read resolved. */
val ImageRequest.fallbackDrawable: Drawable? get() = fallback

/** Already folded into [fallbackDrawable]. */
val ImageRequest.fallbackRes: Int? get() = null

/** The widget's behaviour on each axis. */
val ConstraintWidget.dimensionBehaviours: Array<ConstraintWidget.DimensionBehaviour> get() = mListDimensionBehaviors

/** The widget's resolved match-constraint default on each axis. */
val ConstraintWidget.resolvedMatchConstraintDefault: IntArray get() = mResolvedMatchConstraintDefault

/** The container's dependency graph. */
val ConstraintWidgetContainer.dependencyGraph: DependencyGraph get() = mDependencyGraph

/** Setting it true makes the graph build again on the next measure. */
var DependencyGraph.needsRebuild: Boolean
    get() = false
    set(value) {
        if (value) invalidateGraph()
    }

/** A Dagger provider of any value, as the holder's provider kind both is and reads. */
typealias HolderProvider = inject.Provider<Any?>
