package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.facebook.ads.AudienceNetworkAds
import io.reactivex.Observable

/**
 * Starts the Facebook Audience Network SDK. The stream emits once the SDK reports its start, or at
 * once when it is already started; a failed start is reported as done, so the other SDKs go on.
 */
class FacebookInitializer(private val application: Application) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> {
        if (AudienceNetworkAds.isInitialized(application)) {
            return Observable.just(ACTION_PERFORMED)
        }
        return Observable.create { emitter ->
            AudienceNetworkAds.buildInitSettings(application)
                .withInitListener {
                    emitter.onNext(ACTION_PERFORMED)
                    emitter.onComplete()
                }
                .initialize()
        }
    }
}
