// Stand-in for WorkManager's minified worker wrapper: q is the future of the worker's result.
package s5

import c6.j_2

class f0_2 {
    @JvmField
    val q: j_2 = j_2()
}
