/*
 * Routes an RxJava error to whichever optional handlers the caller has installed. IOExceptions go
 * to the net error consumer as NetError, and timeouts get a localized message.
 * FunCorpRestErrorException and retrofit HttpException become FunCorpRestError, which is offered
 * first to the auth consumer when the status is an authorization failure and then to the rest
 * consumer. Anything left unhandled goes to the general consumer. The consumers are mutable fields
 * that must be set before accept runs, either directly, through the put* setters from Java, or
 * inside javaCompatSetup.
 */
package mobi.garlavel.rest

import android.content.Context
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.google.gson.Gson
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.io.IOException
import java.io.InputStreamReader
import java.net.SocketTimeoutException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.RestErrorHelper

class RequestErrorConsumer @Inject constructor(
        private val context: Context,
        private val gson: Gson,
        private val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
) : Consumer<Throwable> {

    /**
     * A null consumer means its category is not claimed, and the error falls through to the next
     * handler or to generalErrorConsumer.
     */
    var generalErrorConsumer: Consumer<Throwable>? = null
    var netErrorConsumer: Consumer<NetError>? = null
    var authErrorConsumer: Consumer<Any>? = null
    var verificationErrorConsumer: Consumer<String>? = null
    var verificationErrorWithMessageConsumer: BiConsumer<String, String>? = null
    var restErrorConsumer: Consumer<FunCorpRestError>? = null

    // The Kotlin callers set the consumers in the Java setter form; renamed on the JVM so they
    // do not clash with the property setters.
    @JvmName("putGeneralErrorConsumer") fun setGeneralErrorConsumer(consumer: Consumer<Throwable>?) { generalErrorConsumer = consumer }
    @JvmName("putNetErrorConsumer") fun setNetErrorConsumer(consumer: Consumer<NetError>?) { netErrorConsumer = consumer }
    @JvmName("putVerificationErrorConsumer") fun setVerificationErrorConsumer(consumer: Consumer<String>?) { verificationErrorConsumer = consumer }
    @JvmName("putVerificationErrorWithMessageConsumer") fun setVerificationErrorWithMessageConsumer(consumer: BiConsumer<String, String>?) { verificationErrorWithMessageConsumer = consumer }
    @JvmName("putRestErrorConsumer") fun setRestErrorConsumer(consumer: Consumer<FunCorpRestError>?) { restErrorConsumer = consumer }

    override fun accept(t: Throwable?) {
        var handled = false
        if (t is IOException) {
            // If no net consumer is set, handled stays false and the IOException reaches
            // generalErrorConsumer.
            netErrorConsumer?.let {
                it.accept(handleNetError(t))
                return
            }
        } else if (t is FunCorpRestErrorException) {
            handled = handleHttpError(t.funCorpRestError)
        } else if (t is retrofit2.HttpException) {
            // A null conversion result, after a parse failure, leaves handled false, so the raw
            // HttpException goes to the general consumer.
            convertToRestError(gson, t)?.let {
                handled = handleHttpError(it)
            }
        }
        if (handled) return
        generalErrorConsumer?.accept(t)
    }

    /**
     * Works like the companion function but uses the injected Gson.
     */
    fun tryConvertToRestError(throwable: Throwable?): FunCorpRestErrorException? {
        if (throwable is retrofit2.HttpException) {
            return convertToRestError(gson, throwable)?.let {
                FunCorpRestErrorException(it)
            }
        }
        return null
    }

    private fun handleNetError(throwable: IOException): NetError {
        // SocketTimeoutException is a subclass of IOException, so this check has to come before
        // the generic NetError wrapping.
        if (throwable is SocketTimeoutException) {
            return NetError(context.getString(R.string.error_connection_timeout), throwable)
        }
        return NetError(throwable)
    }

    private fun handleHttpError(funCorpRestError: FunCorpRestError): Boolean {
        // When the status is an authorization failure but no auth consumer is set, the error still
        // goes on to restErrorConsumer.
        if (RestErrorHelper.isFailureAuthorization(funCorpRestError.status)) {
            authErrorConsumer?.let {
                // The auth consumer receives the ACTION_PERFORMED marker, not the error itself.
                it.accept(ACTION_PERFORMED)
                return true
            }
        }
        restErrorConsumer?.let {
            it.accept(funCorpRestError)
            return true
        }
        return false
    }

    interface JavaCompatSetter {
        fun setup(instance: RequestErrorConsumer)
    }

    /**
     * Lets a Java caller configure every consumer inside one expression and keep using the
     * returned instance.
     */
    fun javaCompatSetup(init: JavaCompatSetter): RequestErrorConsumer {
        init.setup(this)
        return this
    }

    companion object {
        fun tryConvertToRestError(gson: Gson, throwable: Throwable?): FunCorpRestErrorException? {
            if (throwable is retrofit2.HttpException) {
                return convertToRestError(gson, throwable)?.let {
                    FunCorpRestErrorException(it)
                }
            }
            return null
        }

        private fun convertToRestError(gson: Gson, httpException: retrofit2.HttpException): FunCorpRestError? {
            // When there is no response or no error body, a default FunCorpRestError is returned,
            // so the error is still treated as a rest error.
            val body = httpException.response()?.errorBody()
                ?: return FunCorpRestError()

            // use closes the reader, and the body stream with it, whether parsing succeeds or
            // throws.
            InputStreamReader(body.byteStream()).use { reader ->
                try {
                    return gson.fromJson(reader, FunCorpRestError::class.java)
                } catch (throwable: Throwable) {
                    // On a malformed body, a soft assertion is raised and null is returned instead
                    // of the exception being rethrown.
                    SoftAssert.fail("Convert error $body", throwable)
                }

                return null
            }
        }
    }
}
