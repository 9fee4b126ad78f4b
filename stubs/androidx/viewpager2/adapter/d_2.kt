// viewpager2's fragment state adapter under its minified name, which a holder of kind 14 keeps.
package androidx.viewpager2.adapter

typealias d_2 = FragmentStateAdapter
