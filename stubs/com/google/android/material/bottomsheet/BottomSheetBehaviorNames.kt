// Material's BottomSheetBehavior methods under the minified names the decompiled code calls: F() reads the peek height, K(px) sets it, L(state) sets the state, X is the callback list.
package com.google.android.material.bottomsheet

fun BottomSheetBehavior<*>.F(): Int = peekHeight

fun BottomSheetBehavior<*>.K(peekHeight: Int) {
    setPeekHeight(peekHeight)
}

fun BottomSheetBehavior<*>.L(state: Int) {
    setState(state)
}

/**
 * X: the behavior's callback list, as the inlined setBottomSheetCallback uses it (clear, then add).
 * The list itself is private in Material, so both go through the public calls.
 */
val BottomSheetBehavior<*>.X: BottomSheetCallbackList
    get() = BottomSheetCallbackList(this)

class BottomSheetCallbackList(private val behavior: BottomSheetBehavior<*>) {
    /** Drops every callback (setBottomSheetCallback(null) clears the list). */
    @Suppress("DEPRECATION")
    fun clear() = behavior.setBottomSheetCallback(null)

    fun add(callback: BottomSheetBehavior.BottomSheetCallback): Boolean {
        behavior.addBottomSheetCallback(callback)
        return true
    }
}
