// Stand-in for the navigation library's back stack entry (app.navigation2) as app.actions.MultiActionLambda restores
// it: its destination and the arguments it was added with.
package app.navigation2

class BackStackEntry(val destination: NavDestination, var arguments: android.os.Bundle? = null)
