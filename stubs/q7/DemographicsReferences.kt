// Stand-in for the minified androidx.constraintlayout.compose references holder q7.c_2 (what createRefs gives): c = the
// layout scope that hands the references out.
package q7

class c_2(@JvmField val c: Any?)
