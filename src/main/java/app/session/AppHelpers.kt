/*
 * Static helpers with no shared state. They cover layout weight modifiers that reject weights that
 * are not positive, string-building shortcuts that append their arguments in order, and
 * activity-scoped ViewModel lookups for fragments. There is also one measure pass that measures a
 * child and wraps its size, plus helpers that throw ClassCastException. Each method stands alone,
 * so callers need no call order.
 */
package app.session

import android.content.SharedPreferences

import b0.LayoutWeightElement
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import app.compose.util.g7_2

import app.ui.screens.o0_2

import e1.r_2

import kotlin.jvm.internal.Intrinsics

import mn.v_2

import o0.o1_2
import o0.o3_2
import o0.q2_2
import o0.x0_2
import o0.x_2

import r1.j0_2
import r1.l0_2
import r1.n0_2
import r1.y0_2

import app.animation2.f1_2

import z0.m_2

public object AppHelpers {
    @JvmStatic
    public fun weight(modifier: m_2, weight: Float): m_2 {
        // The weight must be strictly positive. A value of 0, a negative value or NaN (NaN > 0.0
        // is false) throws IllegalArgumentException before any modifier is built.
        require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
        // The new element is chained onto the incoming modifier through f, with true as its second
        // argument, matching defaultWeight.
        return modifier.f(LayoutWeightElement(weight, true))
    }

    @JvmStatic
    public fun values(): IntArray = x0_2.d(8)

    @JvmStatic
    public fun <T : ViewModel> createViewModel(factory: ViewModelProvider.Factory, modelClass: Class<T>, extras: m4.c_2): T =
        factory.create(modelClass)

    @JvmStatic
    public fun measure(node: o0_2, measureScope: n0_2, measurable: j0_2, constraints: Long): l0_2 {
        // The result of h feeds the child's constraints below, and n is called between computing
        // it and measuring the child.
        val resolved = node.h(measureScope, measurable, constraints)
        node.n()
        // The child is measured once, with constraints that jh.f_2.t derives from the original
        // constraints and resolved. The placeable's b and c, plus f1_2 built from it with 2,
        // become the measure result.
        val placeable: y0_2 = measurable.c(jh.f_2.t(constraints, resolved))
        return org.bouncycastle.math.ec.a_2.p(measureScope, placeable.b, placeable.c, f1_2(placeable, 2))
    }

    @JvmStatic
    public fun sum(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

    @JvmStatic
    public fun hashStep(value: Long, offset: Int, factor: Int): Int = (v_2.a(value) + offset) * factor

    @JvmStatic
    public fun activityViewModelFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached. The
        // factory and store come from the activity, so fragments of one activity share the same
        // ViewModels.
        val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
        // expression only supplies the text of the exception thrown when the value is null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, expression)
        return defaultViewModelProviderFactory
    }

    @JvmStatic
    public fun activityViewModelStore(fragment: Fragment, expression: String): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        Intrinsics.checkNotNullExpressionValue(viewModelStore, expression)
        return viewModelStore
    }

    @JvmStatic
    public fun appendMessage(e: Exception, builder: StringBuilder): String {
        // A null message is appended as the text "null". The caller's builder keeps the appended
        // text.
        builder.append(e.message)
        return builder.toString()
    }

    @JvmStatic
    public fun concat(s: String, i: Int, s1: String?): String = StringBuilder(s).append(i).append(s1).toString()

    @JvmStatic
    public fun concat(s: String, s1: String?): String = StringBuilder(s).append(s1).toString()

    @JvmStatic
    public fun concat(s: String, s1: String?, s2: String?): String = StringBuilder(s).append(s1).append(s2).toString()

    @JvmStatic
    public fun appendAndBuild(builder: StringBuilder, i: Int, c: Char): String {
        // The passed builder is mutated, so a second call on it appends after the first call's
        // text.
        builder.append(i)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    public fun appendAndBuild(builder: StringBuilder, l: Long, s: String?): String {
        builder.append(l)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    public fun appendAndBuild(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?): String {
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        return builder.toString()
    }

    @JvmStatic
    public fun builderOf(s: String, i: Int, s1: String?): StringBuilder = StringBuilder(s).append(i).append(s1)

    @JvmStatic
    public fun builderOf(s: String?, s1: String?): StringBuilder = StringBuilder().append(s).append(s1)

    @JvmStatic
    public fun builderOf(s: String, s1: String?, s2: String?): StringBuilder = StringBuilder(s).append(s1).append(s2)

    @JvmStatic
    public fun colorState(value: Long, policy: o3_2): o1_2<r_2> = g7_2.g1(r_2(value), policy)

    @JvmStatic
    public fun noOp() {}

    @JvmStatic
    public fun invokeContent(changed: Int, content: v0.c_2, scope: q2_2?, composer: x_2, value: Int) {
        // b0 runs only after content returns normally. If content throws, b0 is skipped.
        content.invoke(scope, composer, changed)
        composer.b0(value)
    }

    @JvmStatic
    public fun putBoolean(preferences: SharedPreferences, key: String?, value: Boolean) {
        // apply updates memory at once and writes to disk in the background, reporting no failure
        // to the caller.
        preferences.edit().putBoolean(key, value).apply()
    }

    // Fails a cast for any non-null value.
    @JvmStatic
    public fun failCastIfNotNull(value: androidx.lifecycle.j0_2<*>?) {
        // null passes without effect.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    public fun writeInts(target: c5.i_2, first: Int, second: Int, third: Int, fourth: Int) {
        // The four values go to F in argument order.
        target.F(first)
        target.F(second)
        target.F(third)
        target.F(fourth)
    }

    // Fails a cast for any non-null value.
    @JvmStatic
    public fun failCastIfNotNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    public fun join(s: String?, s1: String?): String = s + s1

    @JvmStatic
    public fun failCast(value: Any?) {
        // Throws for every input, null included.
        throw ClassCastException()
    }

    @JvmStatic
    public fun defaultWeight(modifier: m_2): m_2 {
        // The condition is constant, so this check never throws and the weight is always 1.0.
        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
        return modifier.f(LayoutWeightElement(1.0f, true))
    }
}
