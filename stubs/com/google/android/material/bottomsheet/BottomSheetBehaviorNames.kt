// Material's BottomSheetBehavior methods under the minified names the decompiled code calls: F() reads the peek height, K(px) sets it, L(state) sets the state.
package com.google.android.material.bottomsheet

fun BottomSheetBehavior<*>.F(): Int = peekHeight

fun BottomSheetBehavior<*>.K(peekHeight: Int) {
    setPeekHeight(peekHeight)
}

fun BottomSheetBehavior<*>.L(state: Int) {
    setState(state)
}
