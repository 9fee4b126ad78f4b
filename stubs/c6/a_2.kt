// Stand-in for WorkManager's minified future cancellation marker: the value a cancelled future holds.
package c6

class a_2(@JvmField val wasInterrupted: Boolean)
