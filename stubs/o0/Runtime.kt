// Plain stand-ins for minified androidx.compose.runtime classes (package o0) that the app's merged lambdas cast to
// and drive directly: a Composer that never skips and whose group calls do nothing, and state holders that keep a
// value. The real Compose runtime cannot be driven through these minified members.
package o0

import kotlinx.coroutines.CoroutineScope

/** State: a value to read. */
interface l3_2<T> {
    val value: T
}

/** MutableState: a value to read and write. */
interface i1_2<T> : l3_2<T> {
    override var value: T
}

/** The state mutableStateOf gives: holds the value. */
class o1_2<T>(override var value: T) : i1_2<T>

/** MutableFloatState. */
interface g1_2 : i1_2<Float>

/** MutableIntState. */
interface h1_2 : i1_2<Int>

/** SnapshotMutableFloatState. */
interface l1_2 : g1_2

/** SnapshotMutableFloatStateImpl: e() = floatValue, g(v) = set floatValue. */
class x2_2(initial: Float) : l1_2 {
    override var value: Float = initial

    fun e(): Float = value

    fun g(v: Float) {
        value = v
    }
}

/** SnapshotMutableIntStateImpl: e() = intValue, g(v) = set intValue. */
class z2_2(initial: Int) : h1_2 {
    override var value: Int = initial

    fun e(): Int = value

    fun g(v: Int) {
        value = v
    }
}

/** Composer: W() = skipToGroupEnd, which does nothing here. */
interface i_2 {
    fun W()
}

/**
 * ComposerImpl: C() = skipping (never), f(x) = changed (always), b0 = start group, u = end group, m0 = update remembered
 * value, F() = remembered value (always Empty: nothing is kept), l(local) = consume a CompositionLocal (its default).
 */
open class x_2 : i_2 {
    fun C(): Boolean = false

    fun f(value: Any?): Boolean = true

    /** changed(Int): always true, as for [f]. */
    fun d(value: Int): Boolean = true

    override fun W() {}

    /** startRestartGroup: nothing is kept. */
    fun c0(key: Int) {}

    /** endRestartGroup: the stand-in never recomposes, so no scope asks for the group's restart lambda. */
    fun w(): z1_2? = null

    fun b0(key: Int) {}

    fun u(inserting: Boolean) {}

    fun m0(value: Any?) {}

    fun F(): Any? = ko.p0_2.e

    fun l(local: Any?): Any? = (local as StaticLocal<*>).defaultValue()

    /** The applier: nodes are emitted into nothing here. */
    @JvmField
    val a: Any? = object : d_2 {}

    /** inserting: never, so nodes are reused rather than created. */
    @JvmField
    var M: Boolean = false

    /** currentCompositionLocalMap: no locals are provided. */
    fun o(): Any? = null

    /** startReusableNode. */
    fun e0() {}

    /** createNode(factory). */
    fun n(factory: Any?) {}

    /** useNode. */
    fun o0() {}

    /** startReusableGroup keyed on [value]: nothing is kept. */
    fun d0(value: Any?) {}

    /** changed(Boolean): always true, as for [f]. */
    fun g(value: Boolean): Boolean = true

    /** deactivateToEndGroup: nothing was composed in the group to deactivate. */
    fun p(changed: Boolean) {}

    /** endReusableGroup. */
    fun x() {}

    // The same members under the names the runtime gives them, as the decompiled code calls them through
    // runtime.ComposerImpl.
    fun startReplaceableGroup(key: Int) = b0(key)

    fun end(isNode: Boolean) = u(isNode)

    fun rememberedValue(): Any? = F()

    fun updateRememberedValue(value: Any?) = m0(value)

    fun changed(value: Any?): Boolean = f(value)

    val skipping: Boolean get() = C()

    fun skipToGroupEnd() = W()
}

/** CompositionLocal: no provider is ever set here, so its current value is the default. */
class StaticLocal<T>(@JvmField val defaultValue: () -> T)

/** Applier. */
interface d_2

/** OpaqueKey. */
class k1_2(val key: String)

/** ComposerKt: a = the provider key marker, b = composeRuntimeError, e = runtimeCheck. */
object y_2 {
    @JvmField
    val a = k1_2("provider")

    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. $message")

    @JvmStatic
    fun e(value: Boolean) {
        if (!value) b("Check failed")
    }
}

/** SkippableUpdater: the composer the updater block runs on. */
class q2_2(@JvmField val a: i_2?)

/** RememberedCoroutineScope: b = the scope. */
class i0_2(@JvmField val b: CoroutineScope) {
    val scope: CoroutineScope get() = b
}

/** DerivedState: a State whose value is computed from others. */
interface n0_2<T> : l3_2<T>
