// Stand-in for the fragment manager's minified transition info: a() marks its special effect complete.
package androidx.fragment.app

open class j_2(private val onComplete: Runnable? = null) {
    var isComplete: Boolean = false
        private set

    fun a() {
        if (!isComplete) {
            isComplete = true
            onComplete?.run()
        }
    }
}
