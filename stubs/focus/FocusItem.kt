// Stand-in for a Compose focus entry (a focus target node gathered into a list while searching for focus).
package focus

open class FocusItem
