/*
 * Runs submitted tasks one at a time on the delegate executor, in the order they arrive. Each task
 * is queued inside a DispatchRunnable whose finally block calls runNext. runNext pulls the next
 * task and sets active to it, and when the queue is empty it leaves active null. A null active
 * therefore marks the executor as idle, and the next execute call starts the chain again.
 */
package app.concurrent

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs submitted tasks one after another on [delegate]. */
class SerialExecutor(val delegate: Executor, val mode: Int) : Executor {

  /**
   * Holds the task currently handed to the delegate; null means no task is running or scheduled.
   */
  var active: Runnable? = null
  val lock = Any()
  val queue = ArrayDeque<Runnable>()

  private fun enqueue(command: Runnable) {
    synchronized(lock) {
      queue.offer(DispatchRunnable(this, command))
      if (active == null) {
        runNext()
      }
    }
  }

  private fun scheduleNext() {
    synchronized(lock) {
      val next = queue.poll()
      active = next
      if (next != null) {
        delegate.execute(next)
      }
    }
  }

  /**
   * Public because DispatchRunnable calls it after each task. Both modes poll the next task under
   * the lock, so the choice of mode does not change what happens here.
   */
  fun runNext() {
    when (mode) {
      0 -> synchronized(lock) {
        val runnable = queue.poll()
        active = runnable
        if (runnable != null) {
          delegate.execute(runnable)
        }
      }
      else -> scheduleNext()
    }
  }

  /**
   * Mode 0 wraps tasks as kind 0, and every other mode wraps them as kind 9 through enqueue.
   */
  override fun execute(runnable: Runnable) {
    when (mode) {
      0 -> synchronized(lock) {
        queue.add(DispatchRunnable(this, 0, runnable))
        if (active == null) {
          runNext()
        }
      }
      else -> enqueue(runnable)
    }
  }
}
