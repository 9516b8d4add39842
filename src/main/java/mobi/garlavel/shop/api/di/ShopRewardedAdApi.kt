/*
 * Rewarded-ad control for the shop: a cache size limit, attaching to an Activity with an available
 * ad count, showing, and detaching.
 */
package mobi.garlavel.shop.api.di

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface ShopRewardedAdApi {
    fun updateCacheSizeLimit(adCacheLimit: Long)
    fun attach(activity: Activity, availableAdCount: Long)
    fun isAdEnabled(): Boolean
    fun showRewardedAd(fragmentManager: FragmentManager)
    fun detach()
}
