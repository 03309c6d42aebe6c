@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A coroutine implementation that runs a suspend [block] with arbitrary [receiver] object
 * with a given [completion] continuation.
 */
internal class SuspendBlockCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend Any?.() -> Any?,
    val receiver: Any?
) : ContinuationImpl(completion, context) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            // The first resume starts the block and passes this object as its continuation, so the
            // block's own result comes back here under label 1.
            0 -> {
                label = 1
                result.getOrThrow() // Rethrow exceptions that were waiting inside.
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this) // Call the block inside coroutine.
            }
            // Whatever the block produced, or threw, becomes the coroutine's result. Label 2 makes
            // any further resume fail.
            1 -> {
                label = 2
                result.getOrThrow() // Rethrow exceptions that were waiting inside the block.
            }
            else -> error("This coroutine had already completed")
        }
}
