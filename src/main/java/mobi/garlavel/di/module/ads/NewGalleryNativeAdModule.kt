/*
 * Supplies the new gallery's native ad objects, one of each per activity scope. A single
 * unqualified AdRendererRegistry, whose renderer set is chosen from the double-native and
 * feed-layout flags, is shared by the Admob repository, the main MiteZa repository and both
 * double-native repositories. The main MiteZa repository takes its position data from the
 * max-native criterion when that is on, otherwise from the in-house criterion. The primary and
 * secondary repositories are bound under the companion constants as @Named qualifiers. They are
 * real only when double native is enabled and are FakeNativeAdMiteZaRepository otherwise.
 */
package mobi.garlavel.di.module.ads

import android.app.Activity

import co.`milavia`.bricks.ads.admob_native.AdmobNativeRepository

import com.miteza.native_ad.AdRendererRegistry
import com.miteza.native_ad.FakeNativeAdMiteZaRepository
import com.miteza.native_ad.NativeAdMiteZaRepository
import com.miteza.native_ad.RealNativeAdMiteZaRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.ads.NativeRendererRegister
import mobi.garlavel.ads.admob_native.AdmobNativeConfig
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.ads.headerbidding.engine_v3.NativeWaterfallLoaderDelegate
import mobi.garlavel.ads.ids.NativeAdParamsProvider
import mobi.garlavel.ads.max.nativeads.MaxNativeAdsCriterion
import mobi.garlavel.app.inHouseNative.InHouseNativeCriterion
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.ab.NonVerticalFeedCriterion

@Module
open class NewGalleryNativeAdModule {

    /**
     * Uses the feed ad unit and feedCacheSize, with the same timeout, expiration and retry
     * settings the comments module reads.
     */
    @ActivityScope
    @Provides
    fun provideAdmobNativeRepository(
            activity: Activity,
            admobNativeConfig: AdmobNativeConfig,
            adRendererRegistry: AdRendererRegistry,
            appFeaturesHelper: GarlaVelAppFeaturesHelper): AdmobNativeRepository {
        return AdmobNativeRepository(
                activity,
                admobNativeConfig.feedPositionData,
                adRendererRegistry,
                admobNativeConfig.feedAdUnit,
                admobNativeConfig.loadingTimeout,
                admobNativeConfig.feedCacheSize,
                admobNativeConfig.adsExpirationMillis,
                appFeaturesHelper.nativeAdRetryTimeParams.retryTimeArrayInMillis)
    }

    @ActivityScope
    @Provides
    fun provideMiteZaAdRenderersRegistry(
            doubleNativeConfig: DoubleNativeConfig,
            verticalFeedCriterion: VerticalFeedCriterion,
            nativeRendererFactory: NativeRendererRegister,
            verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
            nonVerticalFeedCriterion: NonVerticalFeedCriterion
    ): AdRendererRegistry {
        // Branches are tested top down, so their order decides which flags win. Double native
        // together with the non-vertical feed beats everything else. With double native and barrel
        // both on but non-vertical off, the second branch is taken. The barrel flag is then passed
        // to createDoubleVerticalAdGalleryNativeAdapters and never reaches the barrel-only branch.
        val renderers = when {
            doubleNativeConfig.isDoubleNativeEnabled && nonVerticalFeedCriterion.isNonVerticalFeedEnabled ->
                nativeRendererFactory.createDoubleAdGalleryNativeAdapters()
            doubleNativeConfig.isDoubleNativeEnabled ->
                nativeRendererFactory.createDoubleVerticalAdGalleryNativeAdapters(
                        verticalFeedCriterion.isVerticalFeedV2Enabled,
                        verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled
                )
            // Barrel is tested before plain vertical and always passes false for the V2 argument.
            // With barrel and V2 both on and double native off, the call gets (false, true), so V2
            // is ignored.
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled ->
                nativeRendererFactory.createVerticalGalleryNativeAdaptersMiteZa(
                        false,
                        true
                )
            // Reached only when double native and barrel are off. The V2 flag is passed through
            // with barrel false, and if vertical is off too the horizontal set is used.
            verticalFeedCriterion.isVerticalFeedEnabled ->
                nativeRendererFactory.createVerticalGalleryNativeAdaptersMiteZa(
                        verticalFeedCriterion.isVerticalFeedV2Enabled,
                        false
                )
            else -> nativeRendererFactory.createHorizontalGalleryNativeAdaptersMiteZa()
        }
        return AdRendererRegistry(renderers)
    }

    @ActivityScope
    @Provides
    fun provideNativeMiteZaRepository(
            activity: Activity,
            keywordsLoader: NativeWaterfallLoaderDelegate,
            adRendererRegistry: AdRendererRegistry,
            inHouseNativeCriterion: InHouseNativeCriterion,
            maxNativeAdsCriterion: MaxNativeAdsCriterion,
            nativeAdParamsProvider: NativeAdParamsProvider): NativeAdMiteZaRepository {
        // Uses the new-gallery cache size, unlike the comments module, which calls
        // getNativeAdCacheSize.
        val nativeAdCacheSize = nativeAdParamsProvider.getNativeAdCacheSizeNewGallery()
        // Max native takes precedence. When isMaxNativeEnabled() is true, the in-house position
        // data is never read.
        val positioningData = if (maxNativeAdsCriterion.isMaxNativeEnabled()) {
            maxNativeAdsCriterion.feedPositionData
        } else {
            inHouseNativeCriterion.feedPositionData
        }
        return RealNativeAdMiteZaRepository(activity, keywordsLoader, positioningData, adRendererRegistry, nativeAdCacheSize)
    }

    @ActivityScope
    @Provides
    @Named(PRIMARY_DOUBLE_NATIVE_MITEZA_REPOSITORY)
    fun providePrimaryDoubleNativeMiteZaRepository(
            activity: Activity,
            keywordsLoader: NativeWaterfallLoaderDelegate,
            adRendererRegistry: AdRendererRegistry,
            doubleNativeConfig: DoubleNativeConfig): NativeAdMiteZaRepository {
        // When double native is off, a FakeNativeAdMiteZaRepository is returned. Injection sites
        // therefore always receive a repository, whatever the flag.
        return if (doubleNativeConfig.isDoubleNativeEnabled) {
            // Primary and secondary share adsPositioningData and the registry. They differ only in
            // cache size and the two trailing string labels.
            RealNativeAdMiteZaRepository(
                    activity,
                    keywordsLoader,
                    doubleNativeConfig.adsPositioningData,
                    adRendererRegistry,
                    doubleNativeConfig.primaryCacheSize,
                    "primaryNativeLog",
                    "primary"
            )
        } else {
            FakeNativeAdMiteZaRepository()
        }
    }

    @ActivityScope
    @Provides
    @Named(SECONDARY_DOUBLE_NATIVE_MITEZA_REPOSITORY)
    fun provideSecondaryDoubleNativeMiteZaRepository(
            activity: Activity,
            keywordsLoader: NativeWaterfallLoaderDelegate,
            adRendererRegistry: AdRendererRegistry,
            doubleNativeConfig: DoubleNativeConfig): NativeAdMiteZaRepository {
        // Mirrors the primary provider, with secondaryCacheSize and its own labels.
        return if (doubleNativeConfig.isDoubleNativeEnabled) {
            RealNativeAdMiteZaRepository(
                    activity,
                    keywordsLoader,
                    doubleNativeConfig.adsPositioningData,
                    adRendererRegistry,
                    doubleNativeConfig.secondaryCacheSize,
                    "secondaryNativeLog",
                    "secondary"
            )
        } else {
            FakeNativeAdMiteZaRepository()
        }
    }

    companion object {
        const val PRIMARY_DOUBLE_NATIVE_MITEZA_REPOSITORY = "PRIMARY_DOUBLE_NATIVE_MITEZA_REPOSITORY"
        const val SECONDARY_DOUBLE_NATIVE_MITEZA_REPOSITORY = "SECONDARY_DOUBLE_NATIVE_MITEZA_REPOSITORY"
    }
}
