/*
 * Chooses which native-ad stream manager a feed fragment gets, based on its source type, remote
 * flags and whether the fragment may show ads at all. The checks run in a fixed priority order,
 * and the first match wins: no ad, or native suppressed by the interstitial button returns a fake
 * manager, then double native, then AdMob, then the in-house MiteZa manager. Repositories are
 * wrapped in dagger Lazy, so only the chosen branch resolves its repository.
 */
package mobi.garlavel.ads

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.ads.admob_native.AdmobNativeAdAnalytic
import co.`milavia`.bricks.ads.admob_native.AdmobNativeAdManager
import co.`milavia`.bricks.ads.admob_native.AdmobNativeRepository
import co.`milavia`.bricks.ads.double_native.DoubleNativeAdManagerFactory
import co.`milavia`.bricks.ads.miteza.banner.MaxWaterfallAnalyticsV2
import co.`milavia`.bricks.ads.manager.FakeNativeAdsRecyclerManager
import co.`milavia`.bricks.ads.manager.NativeAdsStreamManager
import co.`milavia`.bricks.ads.native_ad.NativeAdManagerFactory
import co.`milavia`.bricks.rx.Initializer

import com.common.interfaces.NativeAdCommentsSourceType
import com.common.interfaces.NativeAdNewGallerySourceType
import com.common.interfaces.NativeAdRepliesSourceType
import com.common.interfaces.NativeAdSourceType
import com.miteza.native_ad.FakeNativeAdMiteZaRepository
import com.miteza.native_ad.NativeAdMiteZaRepository

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.ads.admob_native.AdmobNativeConfig
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.ads.ids.NativeAdParamsProvider
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion
import mobi.garlavel.debugpanel.ads.FacebookNativeAdTypeManager
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.main.ad.MaxNativeWaterfallAnalytics

open class NativeAdFactory @Inject constructor(
    private val adInitializer: Initializer,
    private val nativeAdManagerFactory: NativeAdManagerFactory,
    private val nativeAdParamsProvider: NativeAdParamsProvider,
    private val nativeAdMiteZaRepository: Lazy<NativeAdMiteZaRepository>,
    private val admobNativeRepository: Lazy<AdmobNativeRepository>,
    private val nativeAdSourceType: NativeAdSourceType,
    private val maxNativeWaterfallAnalytics: MaxNativeWaterfallAnalytics,
    private val admobNativeConfig: AdmobNativeConfig,
    private val admobNativeAdAnalytic: AdmobNativeAdAnalytic,
    private val maxNativeAdsCriterion: MaxNativeAdsCriterion,
    private val doubleNativeConfig: DoubleNativeConfig,
    private val doubleNativeAdManagerFactory: DoubleNativeAdManagerFactory,
    private val primaryDoubleNativeMiteZaRepository: NativeAdMiteZaRepository = FakeNativeAdMiteZaRepository(),
    private val secondaryDoubleNativeMiteZaRepository: NativeAdMiteZaRepository = FakeNativeAdMiteZaRepository(),
    private val interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
    private val facebookNativeAdTypeManager : FacebookNativeAdTypeManager
) {
    /**
     * AdMob eligibility depends on the source. For the new gallery it needs the AdMob flag on and
     * MAX native off, while comments and replies each use their own flag. Any other source type
     * yields false.
     */
    private fun isAdmobNativeEnabledForSource(): Boolean = when (nativeAdSourceType) {
        is NativeAdNewGallerySourceType ->
            admobNativeConfig.isAdmobNativeEnabled && !maxNativeAdsCriterion.isMaxNativeEnabled()
        is NativeAdCommentsSourceType -> admobNativeConfig.isEnabledInComments
        is NativeAdRepliesSourceType -> admobNativeConfig.isEnabledInReplies
        else -> false
    }

    /**
     * Double native applies only to the new gallery source, whatever the flag says for other
     * sources.
     */
    private fun isDoubleNativeEnabledForSource() =
        doubleNativeConfig.isDoubleNativeEnabled
            && nativeAdSourceType is NativeAdNewGallerySourceType

    /**
     * Example: gallery source, ads available, interstitial button check false, double native
     * enabled. The double-native branch is returned even if AdMob is also enabled, because it is
     * checked first.
     */
    open fun instanceRecyclerNativeAdManager(fragment: Fragment): NativeAdsStreamManager {
        val isAdAvailable = nativeAdParamsProvider.isNativeAdAvailable(fragment)
        // This assigns a shared static field on every call, before any branch runs, so even the
        // fake-manager paths overwrite it.
        MaxWaterfallAnalyticsV2.nativeAnalytics = maxNativeWaterfallAnalytics

        return when {
            !isAdAvailable -> {
                FakeNativeAdsRecyclerManager()
            }
            // When the interstitial button element can appear in the gallery feed and the
            // criterion disables native, the feed gets a fake manager. The other checks are then
            // skipped.
            interstitialOnButtonCriterion.isInterstitialButtonElementCanBeShown() //interstitial element on the feed
                    && nativeAdSourceType == NativeAdNewGallerySourceType
                    && interstitialOnButtonCriterion.isNativeAdDisabled -> {
                FakeNativeAdsRecyclerManager()
            }
            // The two MiteZa repositories passed here are the constructor values, which default to
            // fake repositories when not supplied.
            isDoubleNativeEnabledForSource() -> {
                doubleNativeAdManagerFactory.createDoubleNativeAdManager(
                    primaryDoubleNativeMiteZaRepository,
                    secondaryDoubleNativeMiteZaRepository,
                    adInitializer,
                    nativeAdSourceType
                )
            }
            isAdmobNativeEnabledForSource() -> {
                // The AdMob repository is resolved here for the first time, only when this branch
                // is taken.
                val nativeAdRepository = admobNativeRepository.get()
                AdmobNativeAdManager(
                    adInitializer,
                    nativeAdRepository,
                    nativeAdSourceType,
                    admobNativeAdAnalytic
                )
            }
            else -> {
                // This is the fallback for every source that matches no earlier branch, including
                // unavailable AdMob sources.
                val nativeAdRepository = nativeAdMiteZaRepository.get()
                nativeAdManagerFactory.createNativeInHouseAdManager(
                    nativeAdRepository,
                    adInitializer,
                    nativeAdSourceType
                )
            }
        }
    }
}
