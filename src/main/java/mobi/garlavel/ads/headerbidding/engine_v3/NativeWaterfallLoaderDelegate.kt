/*
 * Forwards loading and cancelling to innerWaterfallLoader when one is set. With none set,
 * loadWaterfall answers the listener at once with an empty WaterfallImpl, and cancelLoading does
 * nothing.
 */
package mobi.garlavel.ads.headerbidding.engine_v3

import com.miteza.native_ad.waterfall.NativeWaterfallListener
import com.miteza.native_ad.waterfall.NativeWaterfallLoader
import com.miteza.waterfall.impl.WaterfallImpl

import javax.inject.Inject

class NativeWaterfallLoaderDelegate @Inject constructor() : NativeWaterfallLoader {

    override var innerWaterfallLoader: NativeWaterfallLoader? = null

    override fun loadWaterfall(listener: NativeWaterfallListener) {
        innerWaterfallLoader?.loadWaterfall(listener) ?: listener.onKeywordsLoaded(WaterfallImpl())
    }

    override fun cancelLoading() {
        innerWaterfallLoader?.cancelLoading()
    }
}
