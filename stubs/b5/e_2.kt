// androidx.savedstate's SavedStateRegistryOwner under its minified name (b5.e_2).
package b5

typealias e_2 = androidx.savedstate.SavedStateRegistryOwner
