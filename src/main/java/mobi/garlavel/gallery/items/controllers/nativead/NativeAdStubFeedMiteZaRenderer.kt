/*
 * Renders stub native ads in the feed: the Builder turns a prepared ViewBinder into this renderer,
 * which accepts only StubNativeBaseAd and fills each view holder from the binder.
 */
package mobi.garlavel.gallery.items.controllers.nativead

import android.view.View

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.miteza.nativead.renderers.builders.NativeRendererBuilder

import com.common.interfaces.IBaseNativeAd
import com.common.interfaces.NativeAdRenderer
import com.miteza.native_ad.StubNativeBaseAd
import com.miteza.native_ad.ViewBinder

class NativeAdStubFeedMiteZaRenderer(viewBinder: ViewBinder) :
    BaseNativeRenderer<StubNativeBaseAd, BaseNativeViewHolder>(viewBinder) {

    override fun createViewHolder(view: View, binder: ViewBinder): BaseNativeViewHolder {
        return StubViewHolder.Factory.createViewHolder(view, binder)
    }

    /**
     * Any other ad type makes this renderer decline the ad.
     */
    override fun supports(nativeAd: IBaseNativeAd): Boolean {
        return nativeAd is StubNativeBaseAd
    }

    class Builder(basis: NativeRendererBuilder.BuilderBasis) :
        NativeRendererBuilder(basis) {

        override fun build(): NativeAdRenderer<out IBaseNativeAd> {
            return NativeAdStubFeedMiteZaRenderer(prepareBinder()
                .build())
        }
    }

    /**
     * The private constructor leaves Factory as the only way to get an instance, so each holder is
     * filled from the binder before it is returned.
     */
    private class StubViewHolder private constructor() : BaseNativeViewHolder() {

        object Factory {
            fun createViewHolder(view: View, binder: ViewBinder): BaseNativeViewHolder {
                with(StubViewHolder()) {
                    fillFromBinder(view, binder)
                    return this
                }
            }
        }
    }

}
