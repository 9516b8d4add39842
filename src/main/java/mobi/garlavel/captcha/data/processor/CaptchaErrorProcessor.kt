/*
 * Handles "captcha_required" errors raised inside an OkHttp interceptor chain, so that only one
 * request at a time shows a captcha. The thread that takes the fair lock parses the error and asks
 * CaptchaStore to show the captcha. It then blocks until the captcha is solved or cancelled and
 * the captcha screen has left the foreground. After that it releases the lock and opens the shared
 * latch, so waiting threads can retry their own requests.
 */
package mobi.garlavel.captcha.data.processor

import co.`milavia`.bricks.SoftAssert
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.captcha.data.dto.CaptchaData
import mobi.garlavel.captcha.store.CaptchaStore
import mobi.garlavel.util.HttpUtils
import mobi.garlavel.util.okhttp.CustomErrorProcessor
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class CaptchaErrorProcessor @Inject constructor(
    private val captchaExtractor: CaptchaExtractor,
    private val captchaStore: CaptchaStore
) : CustomErrorProcessor {

    override fun process(chain: Interceptor.Chain, originalResponse: Response, error: CustomErrorProcessor.Error): Response? {
        // Another thread already owns the captcha, so this one waits and then retries, whatever
        // the outcome was.
        if (!processingLock.tryLock()) {
            while (processingLock.isLocked) {
                // If the latch is not set yet, the thread yields and polls the lock again.
                captchaLatch?.await() ?: Thread.yield()
            }
            return chain.proceed(chain.request())
        }

        return try {
            captchaLatch = CountDownLatch(1)
            // A parse failure returns null, and the !! turns it into an exception handled below.
            val captchaData: CaptchaData = captchaExtractor.extractCaptchaData(error)!!
            val captchaUrl   = captchaData.captchaUrl

            captchaStore.dispatch(CaptchaStore.Intent.RequestCaptcha(captchaUrl))

            // Blocks the network thread until a solved or cancelled label arrives.
            val label = captchaStore.labels
                .filter { isTerminalLabel(it) }
                .blockingFirst()

            captchaStore.states
                .filter { isCaptchaInBackground(it) }
                .blockingFirst()

            // The lock is released before retrying, so the retry and the waiters are not
            // serialized behind it.
            processingLock.unlock()
            captchaLatch?.countDown()

            when (label) {
                is CaptchaStore.Label.CaptchaSolved -> {
                    chain.proceed(chain.request())
                }
                else -> {
                    HttpUtils.createNewResponse(originalResponse, "{}", 0, "")
                }
            }
        } catch (ex: Exception) {
            // The lock may already be released if the retry above threw.
            if (processingLock.isHeldByCurrentThread) {
                processingLock.unlock()
            }

            // Waiters are let go even on failure; a null result leaves the error unhandled.
            captchaLatch?.takeIf { it.count > 0 }?.countDown()
            SoftAssert.fail(ex)
            null
        }
    }

    override fun canHandleError(error: String): Boolean =
        error.contentEquals("captcha_required", ignoreCase = true)

    /* one request shows the captcha; the others wait on the latch until it is finished */
    companion object {
        @Volatile
        private var captchaLatch: CountDownLatch? = null
        private val processingLock = ReentrantLock(true)
        private fun isTerminalLabel(label: CaptchaStore.Label) =
            label is CaptchaStore.Label.CaptchaSolved || label is CaptchaStore.Label.CaptchaCancelled

        private fun isCaptchaInBackground(state: CaptchaStore.State) = !state.isCaptchaForeground
    }
}
