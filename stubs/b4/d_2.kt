// Stand-in for the minified DataStore Preferences.Key (package b4): a key known by its name.
package b4

class d_2(@JvmField val name: String)
