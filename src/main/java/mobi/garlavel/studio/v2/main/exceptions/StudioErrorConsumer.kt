/*
 * Turns errors from studio screens into analytics events and user-visible messages, acting as an
 * RxJava Consumer of Throwable. attach must run before accept, because message lookup and snacks
 * read the stored fragment with a non-null assertion. detach clears that fragment along with the
 * handlers that attach installed on the shared RequestErrorConsumer. Each accepted error is
 * tracked, then unwrapped, then either shown as a snack or passed to RequestErrorConsumer.
 */
package mobi.garlavel.studio.v2.main.exceptions

import androidx.fragment.app.Fragment
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.note.controller.NoteController
import io.reactivex.functions.Consumer
import java.io.FileNotFoundException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.TypicalRestConsumers.netErrorConsumer
import mobi.garlavel.rest.TypicalRestConsumers.restErrorConsumer
import mobi.garlavel.rest.TypicalRestConsumers.validationErrorConsumer
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.util.kotlin.fastLazy
import retrofit2.HttpException

class StudioErrorConsumer @Inject constructor(
    private val requestErrorConsumer: RequestErrorConsumer,
    private val analyticsManager: StudioAnalyticsManager
) :
    Consumer<Throwable> {
    private var fragment: Fragment? = null
    /**
     * Read through the attached fragment's context, so first use before attach throws.
     */
    private val generalErrorText by fastLazy {
        fragment!!.requireContext().getString(R.string.general_error)
    }

    private fun showGeneralErrorSnack(fragment: Fragment, consumer: StudioErrorConsumer, error: Throwable?) {
        NoteController.snacks()
            .showNotification(fragment, consumer.generalErrorText)
    }

    /**
     * FileNotFoundException maps to the studio file error text; otherwise the error's own message
     * is used, and a null error or null message falls back to the general error text.
     */
    private fun resolveErrorMessage(exception: Throwable?): String {
        return if (exception is FileNotFoundException) fragment!!.requireContext().getString(
            R.string.studio_file_error
        ) else exception?.message
            ?: generalErrorText
    }

    /**
     * Analyzable errors report their own content type, screen and error type, with message, code
     * and URL from the wrapped exception; anything else is reported with no content type or screen
     * and the "unexpected_error" type.
     */
    private fun trackErrorViewed(t: Throwable?) {
        if (t is StudioAnalyzableException) {
            val throwable = t.exception
            val contentType = t.contentType
            val screen = t.screen
            val errorType = t.errorType
            val message = resolveErrorMessage(throwable)
            analyticsManager.trackStudioErrorViewed(
                contentType, screen, errorType,
                message, getCode(throwable), getUrl(throwable)
            )
        } else {
            val message = resolveErrorMessage(t)
            analyticsManager.trackStudioErrorViewed(
                null, null, "unexpected_error",
                message, getCode(t), getUrl(t)
            )
        }
    }

    fun attach(fragment: Fragment) {
        this.fragment = fragment
        val activity = fragment.requireActivity()
        requestErrorConsumer.verificationErrorConsumer = validationErrorConsumer(activity)
        requestErrorConsumer.restErrorConsumer = restErrorConsumer(fragment)
        requestErrorConsumer.netErrorConsumer = netErrorConsumer(fragment)
        // The general handler shows its snack on the fragment captured here.
        requestErrorConsumer.generalErrorConsumer = Consumer<Throwable> { error ->
            showGeneralErrorSnack(
                fragment,
                this,
                error
            )
        }
    }

    fun detach() {
        fragment = null
        requestErrorConsumer.verificationErrorConsumer = null
        requestErrorConsumer.restErrorConsumer = null
        requestErrorConsumer.netErrorConsumer = null
        requestErrorConsumer.generalErrorConsumer = null
    }

    @Throws(Exception::class)
    override fun accept(t: Throwable?) {
        // Tracking happens before unwrapping, so an HttpException with code 0 still produces an
        // analytics event even though it is then dropped silently.
        trackErrorViewed(t)

        var throwable = t
        if (t is StudioAnalyzableException) {
            throwable = t.exception
        } else if (t is AssertionError) {
            throwable = t.cause
        }
        val message = resolveErrorMessage(throwable)
        if (throwable is HttpException && throwable.code() == 0) {
            return
        }
        // Only studio and missing-file errors get a snack directly; anything else, such as an
        // HttpException with code 404, goes to RequestErrorConsumer and is also passed, still
        // wrapped, to SoftAssert.
        if (throwable is StudioException || throwable is FileNotFoundException) {
            NoteController.snacks()
                .showNotification(fragment!!, message)
        } else {
            requestErrorConsumer.accept(throwable)
            SoftAssert.fail(t)
        }
    }

    companion object {

        fun getUrl(t: Throwable?): String? {
            return (t as? HttpException)
                ?.response()
                ?.raw()
                ?.request
                ?.url
                ?.toString()
        }

        fun getCode(t: Throwable?): Int? {
            return (t as? HttpException)?.code()
        }
    }
}
