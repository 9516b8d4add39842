/*
 * Starts the MiteZa native-ad SDK after the first GDPR state arrives. It then registers the
 * impression listener and installs the tech-event logger and sound-state delegates.
 * runInitialization takes one GdprState. If the SDK already reports initialized, it emits
 * ACTION_PERFORMED at once. Otherwise it runs the setup on subscription and emits one value before
 * completing.
 */
package co.`milavia`.bricks.ads.util.init.global

import android.content.Context
import android.os.Bundle
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.common.interfaces.SoundStateProvider
import com.miteza.impression.ImpressionListener
import com.miteza.impression.ImpressionsEmitter
import com.miteza.logs.TechEventsLogger
import com.miteza.logs.TechEventsLoggerDelegate
import com.miteza.native_ad.ConnectionInfoProvider
import com.miteza.native_ad.MiteZa
import com.miteza.native_ad.SoundStateProviderDelegate
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

internal class MiteZaInitializer(
    private var context: Context,
    private val gdprObservable: Observable<GdprState>,
    private val impressionListener: ImpressionListener,
    private val soundStateProvider: SoundStateProvider,
    private val techEventsLogger: TechEventsLogger,
    private val connectionInfoProvider: ConnectionInfoProvider
) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> =
        gdprObservable.take(1)
            .concatMap { gdprState -> createInitObservable(gdprState) }

    private fun createInitObservable(state: GdprState): Observable<Any> {
        // When the SDK is already initialized, none of the listener or delegate registrations run,
        // so they happen only on the run that initializes it.
        return if (MiteZa.isSdkInitialized()) {
            Observable.just(ACTION_PERFORMED)
        } else {
            Observable.create { emitter ->
                initializeSdk(emitter)
            }
        }
    }

    private fun initializeSdk(emitter: ObservableEmitter<Any>) {
        // These four calls run in order on the subscribing thread before the value is emitted;
        // Observable.create sends an exception thrown here to the subscriber as an error.
        MiteZa.initializeMiteZa(context, connectionInfoProvider)
        ImpressionsEmitter.addListener(impressionListener)
        TechEventsLoggerDelegate.initialize(techEventsLogger)
        SoundStateProviderDelegate.initialize(soundStateProvider)

        emitter.onNext(ACTION_PERFORMED)
        emitter.onComplete()
    }
}
