// WorkManager's minified log tag holder for the constraint tracking worker: a = the tag.
package e6

object a_2 {
    @JvmField
    val a: String = "WM-ConstraintTrkngWrkr"
}
