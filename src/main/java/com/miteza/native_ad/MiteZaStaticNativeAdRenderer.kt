/*
 * Plugs StaticNativeAd into the shared base renderer, which renders through a plain view holder
 * filled from the binder.
 */
package com.miteza.native_ad

import android.view.View

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder

import com.common.interfaces.IBaseNativeAd

/**
 * Renders any StaticNativeAd with just the common views of the binder's layout.
 */
class MiteZaStaticNativeAdRenderer(viewBinder: ViewBinder) :
    BaseNativeRenderer<StaticNativeAd, BaseNativeViewHolder>(viewBinder) {

    /**
     * Makes a fresh holder for each call, filled from the given view and binder.
     */
    override fun createViewHolder(view: View, binder: ViewBinder): BaseNativeViewHolder =
        BaseNativeViewHolder().apply { fillFromBinder(view, binder) }

    /**
     * True for every StaticNativeAd subclass, StubNativeBaseAd included.
     */
    override fun supports(nativeAd: IBaseNativeAd): Boolean = nativeAd is StaticNativeAd
}
