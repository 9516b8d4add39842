/*
 * Caches a Facebook bidder token in a process-wide singleton. A first refreshBidderToken
 * subscription fetches the token and remembers the context weakly. After that, each provideToken
 * call returns the cached token and starts a background refresh on the io scheduler. Before any
 * fetch, provideToken returns null and refreshes nothing.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import co.`milavia`.bricks.rx.exSubscribe
import com.facebook.ads.BidderTokenProvider
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object FacebookBiddingTokenProvider {
    private val token = AtomicReference<String>()
    private val refreshing = AtomicBoolean(false)
    private var contextRef: WeakReference<Context> = WeakReference<Context>(null)

    private fun fetchBidderToken(context: Context) {
        // The compare-and-set skips a fetch while another is in progress, so concurrent refreshes
        // never overlap.
        if (refreshing.compareAndSet(false, true)) {
            contextRef = WeakReference<Context>(context)

            token.set(BidderTokenProvider.getBidderToken(context))

            refreshing.set(false)
        }
    }

    private fun refreshInBackground() {
        contextRef.get()?.let {
            refreshBidderToken(it).subscribeOn(Schedulers.io()).exSubscribe()
        }
    }

    /**
     * apply returns the token read before the refresh starts, so callers get the previous value.
     */
    fun provideToken(): String? = token.get().apply {
        refreshInBackground()
    }

    fun refreshBidderToken(context: Context): Observable<Any> =
        Observable.fromCallable { fetchBidderToken(context) }
}
