package mobi.garlavel.app.start.forerunners

import android.content.Context
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.start.Startup
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import mobi.garlavel.util.rx.GarlaVelSchedulers
import timber.log.Timber

/**
 * Installs the RxJava error handler in every process, so an error that reaches no subscriber
 * (e.g. after dispose) is logged instead of crashing the process, and the app's schedulers
 * (GarlaVelSchedulers: content and disk IO, Rx's io and computation on the Bricks executors).
 */
class RxStartup(private val context: Context) : Startup {

    override suspend fun initialize() {
        GarlaVelSchedulers.setupSchedulers()
        RxJavaPlugins.setErrorHandler { error ->
            val cause = if (error is UndeliverableException) error.cause ?: error else error
            Timber.tag("RxStartup").w(cause, "Undeliverable Rx error")
            SoftAssert.fail(cause)
        }
    }
}
