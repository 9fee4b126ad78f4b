/*
 * A set of independent static helpers with no shared state. They cover animation timing
 * arithmetic, modifier chaining, turning a view's layout params and padding into a width/height
 * pair, mapping small ordinals to enum-like names, string building and formatting, preference
 * access, and creating composer nodes. Each method works only on its arguments, so they can be
 * called in any order.
 */
package app.animation2

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import o0.q2_2
import w.p1_2
import w.q1_2
import androidx.compose.foundation.MutatePriority as x1_2
import y.s1_2

object j_2 {
    @JvmStatic
    fun hasReachedDuration(animation: w.i_2, nanos: Long): Boolean {
        // Counts as reached once nanos equals or passes animation.c(), so nanos exactly equal to
        // c() already returns true.
        return nanos >= animation.c()
    }

    // No-op default; only the non-null parameter checks remain.
    @JvmStatic
    fun verifyStates(previous: x0.f0_2, current: x0.f0_2, applied: x0.f0_2) {
    }

    @JvmStatic
    fun newStringBuilder(prefix: String?): StringBuilder {
        // A null prefix is appended as the text "null", not skipped.
        return java.lang.StringBuilder().append(prefix)
    }

    @JvmStatic
    fun chainModifier(modifier: z0.m_2, other: z0.m_2): z0.m_2 {
        z0.m_2.b
        // The identity check (!==) means only the exact z0.j_2.c instance returns modifier
        // unchanged; any other value is wrapped together with modifier in a z0.g_2, modifier
        // first.
        return if (other !== z0.j_2.c) z0.g_2(modifier, other) else modifier
    }

    @JvmStatic
    fun calculateDurationNanos(
        animation: q1_2,
        initialValue: w.r_2,
        targetValue: w.r_2,
        initialVelocity: w.r_2,
    ): Long {
        val partMillis = animation.d()
        // Adds f() and d(), then multiplies by 1,000,000; for example f() = 100 and d() = 200 give
        // 300,000,000.
        return (animation.f() + partMillis) * 1_000_000L
    }

    @JvmStatic
    fun calculateVectorizedValue(
        animation: p1_2,
        initialValue: w.r_2,
        targetValue: w.r_2,
        initialVelocity: w.r_2,
    ): w.r_2 {
        val durationNanos = animation.b(initialValue, targetValue, initialVelocity)
        // The duration is taken first from b() using the same three vectors, then fed to g() to
        // get the value at that duration.
        return animation.g(durationNanos, initialValue, targetValue, initialVelocity)
    }

    @JvmStatic
    fun applyPredicate(element: z0.k_2, predicate: Function1<in z0.k_2, Boolean>): Boolean {
        val result = predicate(element)
        return result
    }

    @JvmStatic
    fun readParcelableIntoList(
        creator: Parcelable.Creator<*>,
        parcel: Parcel,
        list: ArrayList<Any?>,
        index: Int,
        step: Int,
    ): Int {
        // Adds one object read from the parcel by the creator, then returns index advanced by step
        // so a caller's loop counter moves on.
        list.add(creator.createFromParcel(parcel))
        return index + step
    }

    @JvmStatic
    fun resolveSizeConstraints(target: z6.f_2): z6.h_2? {
        val layoutParams: ViewGroup.LayoutParams? = target.c.layoutParams
        var height = -1
        // A missing LayoutParams gives -1, which is not -2, so that dimension falls through to the
        // params-then-measured-size rules below.
        val width: Int = if (layoutParams != null) layoutParams.width else -1
        val view: View = target.c
        val viewWidth = view.width
        var verticalPadding = 0
        val subtractPadding = target.d
        // Padding is subtracted only when target.d is true; otherwise both padding sums stay 0.
        val horizontalPadding: Int = if (subtractPadding) {
            val paddingLeft = view.paddingLeft
            view.paddingRight + paddingLeft
        } else {
            0
        }
        val undefined: nk.d1_2 = z6.b_2.m
        var heightDimension: nk.d1_2? = undefined
        val widthDimension: nk.d1_2?
        // -2 is WRAP_CONTENT: the dimension stays undefined
        if (width == -2) {
            widthDimension = undefined
        } else {
            val fromParams = width - horizontalPadding
            // A positive params size minus padding wins. Otherwise the measured width minus
            // padding is tried, and if that is also zero or less the method returns null. For
            // example, width 200 with paddings 10 + 10 gives 180. Width -1 with the same padding
            // gives -21, so a measured 300 is used instead, giving 280.
            if (fromParams > 0) {
                widthDimension = z6.a_2(fromParams)
            } else {
                val fromView = viewWidth - horizontalPadding
                widthDimension = if (fromView > 0) z6.a_2(fromView) else null
            }
        }
        if (widthDimension == null) {
            return null
        }
        val heightParams: ViewGroup.LayoutParams? = view.layoutParams
        if (heightParams != null) {
            height = heightParams.height
        }
        val viewHeight = view.height
        if (subtractPadding) {
            val paddingTop = view.paddingTop
            verticalPadding = view.paddingBottom + paddingTop
        }
        // Height follows the same rules as width. Because heightDimension starts as the undefined
        // value, a -2 height keeps it undefined.
        if (height != -2) {
            val fromParams = height - verticalPadding
            if (fromParams > 0) {
                heightDimension = z6.a_2(fromParams)
            } else {
                val fromView = viewHeight - verticalPadding
                heightDimension = if (fromView > 0) z6.a_2(fromView) else null
            }
        }
        if (heightDimension == null) {
            return null
        }
        // Reached only when each dimension is either a positive size or the undefined value.
        return z6.h_2(widthDimension, heightDimension)
    }

    @JvmStatic
    fun concatFiveStrings(a: String, b: String, c: String, d: String, e: String): String {
        return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    }

    @JvmStatic
    fun aspectRatioModeName(mode: Int): String {
        // Values other than 1 and 2 give the four-letter text "null", not a null reference; the
        // other name mappers below follow the same convention.
        return when (mode) {
            1 -> "meet"
            2 -> "slice"
            else -> "null"
        }
    }

    @JvmStatic
    fun indexToLong(index: Int): Long {
        // Maps 1..5 to one less than the input, for example 3 gives 2L. Any other input, such as 0
        // or 6, throws NullPointerException.
        return when (index) {
            1 -> 0L
            2 -> 1L
            3 -> 2L
            4 -> 3L
            5 -> 4L
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun jsonTokenName(token: Int): String {
        // Ordinal 7, for example, gives "NUMBER".
        return when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }

    @JvmStatic
    fun mixHashWithFloat(f: Float, a: Int, b: Int): Int {
        // Uses the raw float bits, so 0.0f and -0.0f give different results. The sum is multiplied
        // by b with Int overflow wrapping. For example, f = 0.0f has bits 0, so the result is a *
        // b.
        val fails = java.lang.Float.floatToIntBits(f)
        val fails2 = a + fails
        val result = fails2 * b
        return result
    }

    @JvmStatic
    fun requireNullCast(element: ah.b_2?) {
        // Null passes with no effect; any non-null element throws ClassCastException.
        if (element != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun newWrapperForNode(composer: o0.x_2?, paramName: String, target: o0.x_2): q2_2 {
        // Fails when composer is null, naming paramName in the error; otherwise composer is not
        // used, and only target goes into the wrapper.
        Intrinsics.checkNotNullParameter(composer, paramName)
        return q2_2(target)
    }

    @JvmStatic
    fun appendFourStrings(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        // Null arguments are appended as "null".
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }

    @JvmStatic
    fun phoneNumberFormatSourceName(v: Int): String {
        return when (v) {
            1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
            2 -> "FROM_NUMBER_WITH_IDD"
            3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
            4 -> "FROM_DEFAULT_COUNTRY"
            5 -> "UNSPECIFIED"
            else -> "null"
        }
    }

    @JvmStatic
    fun formatString(args: Array<Any?>, length: Int, fmt: String, message: String): String {
        // Only the first length entries of args reach String.format. A length larger than
        // args.size pads the copy with nulls. Formatting uses the default locale, so separators in
        // numbers can vary by device.
        val formatted = String.format(fmt, *Arrays.copyOf(args, length))
        // message is used only as the error text if format returned null.
        Intrinsics.checkNotNullExpressionValue(formatted, message)
        return formatted
    }

    @JvmStatic
    fun buildStringWithInts(a: String, b: Int, c: String?, d: Int, e: String?): StringBuilder {
        // Returns the builder itself rather than a String, so the caller can keep appending.
        val name = java.lang.StringBuilder(a).append(b).append(c).append(d).append(e)
        return name
    }

    @JvmStatic
    fun setFormattedText(args: Array<Any?>, length: Int, fmt: String, message: String, view: TextView) {
        // Same argument trimming and locale behaviour as formatString; the result replaces the
        // view's text.
        val formatted = String.format(fmt, *Arrays.copyOf(args, length))
        Intrinsics.checkNotNullExpressionValue(formatted, message)
        view.text = formatted
    }

    @JvmStatic
    fun requireNullElement(element: CoroutineContext.Element?) {
        // Null passes; any non-null context element throws ClassCastException.
        if (element != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun createAndRegisterNode(scopeSource: mo.d_2, composer: o0.x_2): o0.i0_2 {
        val node = o0.i0_2(scopeSource)
        // The node built from scopeSource is passed to composer.m0, and the same instance is
        // returned to the caller.
        composer.m0(node)
        return node
    }

    @JvmStatic
    fun alignmentName(n: Int): String {
        return when (n) {
            1 -> "UNKNOWN"
            2 -> "HORIZONTAL_DIMENSION"
            3 -> "VERTICAL_DIMENSION"
            4 -> "LEFT"
            5 -> "RIGHT"
            6 -> "TOP"
            7 -> "BOTTOM"
            8 -> "BASELINE"
            else -> "null"
        }
    }

    @JvmStatic
    fun appendFlagAndChar(sb: StringBuilder, flag: Boolean, c: Char): String {
        // The Boolean is appended as "true" or "false", then the char. k0_2.toString relies on
        // this to close its text with ')'.
        sb.append(flag)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun putStringPreference(prefs: SharedPreferences, key: String?, value: String?) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting success.
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun phoneNumberParseErrorName(e: Int): String {
        return when (e) {
            1 -> "INVALID_COUNTRY_CODE"
            2 -> "NOT_A_NUMBER"
            3 -> "TOO_SHORT_AFTER_IDD"
            4 -> "TOO_SHORT_NSN"
            5 -> "TOO_LONG"
            else -> "null"
        }
    }

    @JvmStatic
    fun getBooleanPreference(prefix: String?, key: String?, prefs: SharedPreferences, defValue: Boolean): Boolean {
        // The lookup key is prefix and key joined, so "a" and "b" read "ab"; a null part is joined
        // as the text "null".
        return prefs.getBoolean(prefix + key, defValue)
    }

    @JvmStatic
    fun createFunctionReference(
        receiver: Class<*>,
        name: String,
        signature: String,
        arity: Int,
        factory: kotlin.jvm.internal.j0_2,
    ): kotlin.jvm.internal.t_2 {
        val reference = kotlin.jvm.internal.t_2(receiver, name, signature, arity)
        return reference
    }

    @JvmStatic
    fun runInDefaultContext(scope: s1_2, block: Function2<*, *, *>, continuation: qn.f_2): Any? {
        // Passes MutatePriority.Default together with block and continuation to scope.e, and
        // returns whatever e returns.
        val result = scope.e(x1_2.Default, block, continuation)
        return result
    }
}
