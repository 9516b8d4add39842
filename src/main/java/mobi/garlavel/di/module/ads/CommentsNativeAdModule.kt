/*
 * Wires the native ad repositories for the comments and replies screens into the Dagger graph, one
 * instance of each per activity scope. Two parallel chains are kept apart by the @Named qualifiers
 * "NativeComments" and "NativeCommentsReplies". Each qualifier gets its own AdRendererRegistry,
 * which is injected into the AdmobNativeRepository and RealNativeAdMiteZaRepository carrying the
 * same qualifier. The Admob pair differs only in cache size, and the MiteZa pair only in position
 * data.
 */
package mobi.garlavel.di.module.ads

import android.app.Activity

import co.`milavia`.bricks.ads.admob_native.AdmobNativeRepository

import com.miteza.native_ad.AdRendererRegistry
import com.miteza.native_ad.NativeAdMiteZaRepository
import com.miteza.native_ad.RealNativeAdMiteZaRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.ads.NativeRendererRegister
import mobi.garlavel.ads.admob_native.AdmobNativeConfig
import mobi.garlavel.ads.headerbidding.engine_v3.NativeWaterfallLoaderDelegate
import mobi.garlavel.ads.ids.NativeAdParamsProvider
import mobi.garlavel.app.inHouseNative.InHouseNativeCommentsConfig
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.di.scope.ActivityScope

@Module
open class CommentsNativeAdModule {

    /**
     * The qualifier on the registry parameter must match the one on the result. Without it, Dagger
     * would look for an unqualified AdRendererRegistry instead of the comments one.
     */
    @Provides
    @ActivityScope
    @Named("NativeComments")
    fun provideCommentsNativeAdmobRepository(
            activity: Activity,
            admobNativeConfig: AdmobNativeConfig,
            @Named("NativeComments") adRendererRegistry: AdRendererRegistry,
            appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): AdmobNativeRepository {
        // Position data comes from feedPositionData, which the replies repository also uses. Only
        // commentsCacheSize sets this instance apart from the replies one.
        return AdmobNativeRepository(
                activity,
                admobNativeConfig.feedPositionData,
                adRendererRegistry,
                admobNativeConfig.commentsAndRepliesAdUnit,
                admobNativeConfig.loadingTimeout,
                admobNativeConfig.commentsCacheSize,
                admobNativeConfig.adsExpirationMillis,
                appFeaturesHelper.nativeAdRetryTimeParams.retryTimeArrayInMillis)
    }

    @Provides
    @ActivityScope
    @Named("NativeComments")
    fun provideCommentsNativeMiteZaRepository(
            activity: Activity,
            nativeWaterfallLoader: NativeWaterfallLoaderDelegate,
            @Named("NativeComments") adRendererRegistry: AdRendererRegistry,
            nativeAdParamsProvider: NativeAdParamsProvider,
            inHouseConfig: InHouseNativeCommentsConfig
    ): NativeAdMiteZaRepository {
        // This is the general cache size, not a comments-specific value, so the comments and
        // replies MiteZa caches are sized alike.
        val nativeAdCacheSize = nativeAdParamsProvider.getNativeAdCacheSize()
        return RealNativeAdMiteZaRepository(
                activity, nativeWaterfallLoader, inHouseConfig.getCommentsPositionData(), adRendererRegistry, nativeAdCacheSize)
    }

    /**
     * Mirrors the comments Admob provider under the replies qualifier, with the replies registry
     * and repliesCacheSize.
     */
    @Provides
    @ActivityScope
    @Named("NativeCommentsReplies")
    fun provideRepliesNativeAdmobRepository(
            activity: Activity,
            admobNativeConfig: AdmobNativeConfig,
            @Named("NativeCommentsReplies") adRendererRegistry: AdRendererRegistry,
            appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): AdmobNativeRepository {
        return AdmobNativeRepository(
                activity,
                admobNativeConfig.feedPositionData,
                adRendererRegistry,
                admobNativeConfig.commentsAndRepliesAdUnit,
                admobNativeConfig.loadingTimeout,
                admobNativeConfig.repliesCacheSize,
                admobNativeConfig.adsExpirationMillis,
                appFeaturesHelper.nativeAdRetryTimeParams.retryTimeArrayInMillis)
    }

    /**
     * Matches the comments MiteZa provider apart from the qualifier and getRepliesPositionData,
     * which sets where reply ads are placed.
     */
    @Provides
    @ActivityScope
    @Named("NativeCommentsReplies")
    fun provideRepliesNativeMiteZaRepository(
            activity: Activity,
            keywordsLoader: NativeWaterfallLoaderDelegate,
            @Named("NativeCommentsReplies") adRendererRegistry: AdRendererRegistry,
            nativeAdParamsProvider: NativeAdParamsProvider,
            inHouseConfig: InHouseNativeCommentsConfig
    ): NativeAdMiteZaRepository {
        val nativeAdCacheSize = nativeAdParamsProvider.getNativeAdCacheSize()
        return RealNativeAdMiteZaRepository(
                activity, keywordsLoader,
                inHouseConfig.getRepliesPositionData(),
                adRendererRegistry,
                nativeAdCacheSize)
    }

    /**
     * Both registries come from the same createCommentsNativeAdaptersMiteZa call. Each is its own
     * scoped binding, so comments and replies hold separate AdRendererRegistry objects.
     */
    @Provides
    @ActivityScope
    @Named("NativeComments")
    fun provideMiteZaAdRenderersRegistry(
            nativeRendererFactory: NativeRendererRegister
    ): AdRendererRegistry {
        return AdRendererRegistry(nativeRendererFactory.createCommentsNativeAdaptersMiteZa())
    }

    @Provides
    @ActivityScope
    @Named("NativeCommentsReplies")
    fun provideRepliesMiteZaAdRenderersRegistry(
            nativeRendererFactory: NativeRendererRegister
    ): AdRendererRegistry {
        // Replies render with the comments adapter set too, so reply ad rendering changes here.
        return AdRendererRegistry(nativeRendererFactory.createCommentsNativeAdaptersMiteZa())
    }
}
