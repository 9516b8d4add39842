/*
 * Keeps a two-way link between native ad items and the views showing them, so each ad is prepared,
 * rendered and cleared against one view at a time. The ad-to-view map holds views weakly, and the
 * view-to-ad map is a WeakHashMap, so neither keeps a view alive.
 */
package com.miteza.webview

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import com.common.interfaces.AdBaseItem
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class NativeAdViewBinder {
    private val viewByAd: MutableMap<AdBaseItem, WeakReference<View>> = mutableMapOf()
    private val adByView: WeakHashMap<View, AdBaseItem> = WeakHashMap()

    var lifecycle: Lifecycle? = null

    private fun registerAdView(nativeAd: AdBaseItem, view: View) {
        viewByAd[nativeAd] = WeakReference(view)
        adByView[view] = nativeAd
        nativeAd.ad.prepare(view)
    }

    fun bindAdView(nativeAd: AdBaseItem, adView: View) {
        nativeAd.ad.baseNativeAd?.setLifecycle(lifecycle)
        val oldRef = viewByAd[nativeAd]
        val old = oldRef?.get()

        // если view для биндинга отличается от текущей вьюхи, которая обрабатывает этот натив, то мы
        // заново перебиндиваем натив
        if (adView != old) {
            // Unbinding both the ad's previous view and any ad already on the new, possibly
            // recycled, view keeps the two maps one-to-one.
            clearNativeAdView(old)
            clearNativeAdView(adView)
            // Set again because unbinding the old view above removes this ad's lifecycle.
            nativeAd.ad.baseNativeAd?.setLifecycle(lifecycle)
            registerAdView(nativeAd, adView)
            nativeAd.ad.renderAdView(adView)
        }

    }

    /**
     * Only forgets the mappings; no ad is cleared or loses its lifecycle.
     */
    fun clear() {
        viewByAd.clear()
        adByView.clear()
    }

    fun clearNativeAdView(view: View?) {
        view ?: return
        adByView.remove(view)?.also { nativeAd ->
            nativeAd.ad.baseNativeAd?.removeLifecycle()
            nativeAd.ad.clear(view)
            viewByAd.remove(nativeAd)
        }
    }

    fun removeViewByAd(nativeAd: AdBaseItem?) {
        nativeAd ?: return
        nativeAd.ad.baseNativeAd?.removeLifecycle()
        viewByAd.remove(nativeAd)?.also { itemRef ->
            val itemView = itemRef.get() ?: return
            nativeAd.ad.clear(itemView)
            adByView.remove(itemView)
        }
    }

    @LayoutRes
    fun getViewTypeByNativeAd(nativeAd: AdBaseItem): Int = nativeAd.rendererAdType
}
