// Stand-in for androidx.work's coroutine-to-future bridge (JobListenableFuture): the future a job's completion settles.
package work

import androidx.work.impl.utils.futures.SettableFuture

class FutureJob(val future: SettableFuture<Any?> = SettableFuture.create())
