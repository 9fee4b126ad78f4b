// Stand-in for a minified Play services service (lk.r_2): l is the executor its tasks run on.
package lk

import java.util.concurrent.Executor

open class r_2(@JvmField val l: Executor)
