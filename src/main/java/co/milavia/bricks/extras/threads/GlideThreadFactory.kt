/*
 * Creates threads named from the given prefix plus a running number, and logs at debug level any
 * Throwable a task throws instead of letting it escape the thread.
 */
package co.`milavia`.bricks.extras.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class GlideThreadFactory(private val name: String) : ThreadFactory {
    private val threadCount = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread {
        // getAndIncrement gives each new thread a distinct number, starting at 1, even when
        // several threads are created at once.
        return LoggingThread(r, "$name #${threadCount.getAndIncrement()}")
    }

    private class LoggingThread(r: Runnable, name: String): Thread(r, name) {
        override fun run() {
            try {
                super.run()
            } catch (e: Throwable) {
                Timber.d(e, "Glide error")
            }

        }
    }
}
