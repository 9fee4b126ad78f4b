// Stand-in for the minified list adapter (vm.c_2) whose row clicks report (view, adapter, row, position): the
// RecyclerView adapter of the row list.
package vm

typealias c_2 = androidx.recyclerview.widget.RecyclerView.Adapter<*>
