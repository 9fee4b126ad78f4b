// Minified FragmentActivity (androidx.fragment.app.d0_2): the real one.
package androidx.fragment.app

typealias d0_2 = FragmentActivity
