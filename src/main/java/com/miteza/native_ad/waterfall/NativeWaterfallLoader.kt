/*
 * Contract for loading a waterfall through a listener, cancellable, with an optional nested
 * loader.
 */
package com.miteza.native_ad.waterfall

interface NativeWaterfallLoader {

    var innerWaterfallLoader: NativeWaterfallLoader?

    fun loadWaterfall(listener: NativeWaterfallListener)

    fun cancelLoading()

}
