// Stand-in for the minified androidx.recyclerview.widget.PagerSnapHelper (q0_2): snaps a list to one page per fling;
// a(recyclerView) is attachToRecyclerView.
package androidx.recyclerview.widget

class q0_2 : PagerSnapHelper() {
    fun a(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
