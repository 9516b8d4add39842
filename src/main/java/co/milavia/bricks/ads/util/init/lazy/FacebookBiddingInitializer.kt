/*
 * Starts BiddingKit on the ads io scheduler and records success in a volatile flag. Later runs
 * then emit ACTION_PERFORMED without calling init again.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.facebook.biddingkit.bridge.BiddingKit
import io.reactivex.Observable

class FacebookBiddingInitializer(private val application: Application) : Initializer {

    @Volatile
    private var initialized = false

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return when (initialized) {
            true -> Observable.just(ACTION_PERFORMED)
            else -> Observable
                .fromCallable {
                    BiddingKit.init(application)
                    BiddingKit.setDebugBuild(false)

                    ACTION_PERFORMED
                }
                .doOnComplete { initialized = true }
                .subscribeOn(AdsSchedulers.io)
        }
    }
}
