// Plain stand-in for the minified preferences DataStore delegate (package a4, a_2): a = the store's name.
package a4

class a_2(@JvmField val a: String)
