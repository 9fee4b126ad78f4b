// Stand-in for the minified crash-report logger: a() is the shared instance; a.g.e.e(task) runs a log
// task in the background; a.d is the time the logger started.
package hk

import java.util.concurrent.Executors

class c_2 private constructor() {

    /** The logger's core. */
    @JvmField val a = Core()

    class Core {
        /** When the logger started, in ms. */
        @JvmField val d: Long = System.currentTimeMillis()

        @JvmField val g = Controller()
    }

    class Controller {
        @JvmField val e = Worker()
    }

    /** Runs the log tasks one after the other, off the main thread. */
    class Worker {
        private val executor = Executors.newSingleThreadExecutor()

        fun e(task: Runnable) {
            executor.execute(task)
        }
    }

    companion object {
        private val instance by lazy { c_2() }

        @JvmStatic
        fun a(): c_2 = instance
    }
}
