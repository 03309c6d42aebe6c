@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.loop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.ArrayQueue

/**
 * Base for [CoroutineDispatcher] implementations that have an event loop inside and can
 * be asked to process the next event from their queue.
 */
internal abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Use count of this event loop; each call to [decrementUseCount] removes `1 shl 32`.
     */
    var referenceCount = 0L
    var isCompleted = false
    var queue: ArrayQueue<DispatchedTask<*>>? = null

    /**
     * Runs the next queued task.
     *
     * Returns `false` when there is no queue or it is empty, `true` after a task has run.
     *
     * @see enqueue
     */
    fun processNextTask(): Boolean {
        // Collect task from queue if queue is present
        val task = queue?.removeFirstOrNull() ?: return false
        // Only process task if there is one
        task.run()
        return true
    }

    /**
     * Decrements [referenceCount] by `1 shl 32` and shuts the loop down once no uses remain
     * and [isCompleted] is set.
     */
    fun decrementUseCount() {
        // Each use weighs 1 shl 32. For example, a count of 2 shl 32 drops to 1 shl 32 and
        // returns, and the next call reaches 0.
        referenceCount -= 1L shl 32
        // A count of zero or below falls through, but shutdown also needs isCompleted.
        if (referenceCount > 0) return
        // No uses remain: shut down if completed
        if (isCompleted) shutdown()
    }

    /**
     * Empty by default. It is open so a subclass can act when the last use ends on a completed
     * loop.
     */
    open fun shutdown() {}

    /**
     * Appends [task] to the queue, creating the queue on first use.
     */
    fun enqueue(task: DispatchedTask<*>) {
        // The queue is created only by the first enqueue, so processNextTask returns false until
        // then.
        val queue = this.queue ?: ArrayQueue<DispatchedTask<*>>().also { this.queue = it }
        task.run { queue.addLast(this) }
    }
}
