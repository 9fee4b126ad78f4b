// Stand-in for the minified androidx.recyclerview.widget.RecyclerView.LayoutParams (f1_2): the layout params of a
// list row, built from a width and a height.
package androidx.recyclerview.widget

typealias f1_2 = RecyclerView.LayoutParams
