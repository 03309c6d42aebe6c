/*
 * Builds Handlers for a Looper, preferring asynchronous ones. On API 28 and later it calls
 * Handler.createAsync through reflection. On older versions it uses the three-argument constructor
 * with async set to true, and falls back to a plain Handler if that constructor is absent. The
 * init block wraps the main looper's handler in a HandlerContext and swallows any failure, which
 * gives null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

internal object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Dispatcher on the main looper; null when the handler cannot be created
        val main: HandlerDispatcher? = runCatching {
            HandlerContext(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * On API 28 and later, reflection failures reach the caller, since only the older branch
     * catches NoSuchMethodException.
     */
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java)

            return method.invoke(null, looper) as Handler
        } else {
            return try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType)

                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
