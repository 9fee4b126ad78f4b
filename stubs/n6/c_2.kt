// R8-merged runnable selected by kind: kind 1 is the end action of the main screen's banner fade-in, which has nothing left to do.
package n6

class c_2(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> Unit
        }
    }
}
