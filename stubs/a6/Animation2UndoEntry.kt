// Stand-in for the minified linked entry a6.l_2(c, d) of a text field's undo and redo stacks: c = the entry under
// it, d = the value it keeps.
package a6

class l_2(@JvmField val c: Any?, @JvmField val d: Any?)
