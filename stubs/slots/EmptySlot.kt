// A minified merged lambda class of Compose's lazy list and scroll state, built by the first commit's
// static initialisers under its kind and arity; nothing reads it, so it holds just those two numbers.
package slots

class EmptySlot(@JvmField val kind: Int, @JvmField val arity: Int)
