/*
 * Supplies the NativeHeaderBiddingFeaturesListenerV3 for the primary native header-bidding
 * binding. It resolves twelve dependencies and hands them to
 * NewGalleryAdModule.providePrimaryNativeHeaderBiddingFeaturesListener. Unlike the controller
 * factories, it defers nothing: every dependency is built before the module method runs. No
 * listener is cached here, so each get() yields a new one, and a null from the module is rejected
 * with an exception.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import co.milavia.bricks.ads.headerbidding.price.PriceMapper;

import com.common.interfaces.NativeAdSourceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.ads.headerbidding.engine_v3.NativeHeaderBiddingFeaturesListenerV3;
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.FacebookConfigMapper;
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.NativeConfigMapper;
import mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper.VastConfigMapper;
import mobi.garlavel.analytics.logs.LogsFacade;
import mobi.garlavel.app.ab.ads.BiddingExperimentHelper;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.debugpanel.ads.AdsTestModeManager;

/**
 * Two qualifiers are recorded here, javax.inject.Named and the app's Features annotation. Each is
 * used on this binding or on one of its dependencies. Which parameter carries which qualifier is
 * decided in the module declaration, not in this class.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata({
    "javax.inject.Named",
    "mobi.garlavel.app.settings.di.annotations.Features"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryAdModule_ProvidePrimaryNativeHeaderBiddingFeaturesListenerFactory implements Factory<NativeHeaderBiddingFeaturesListenerV3> {
  // This is the module whose method builds the listener. It is shared by every get() call on this
  // factory.
  private final NewGalleryAdModule module;

  // The Android Context from the graph. It is passed unchanged to the module method.
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsManagerFacade> settingsManagerProvider;

  private final Provider<AdsTestModeManager> testModeManagerProvider;

  private final Provider<NativeAdSourceType> adSourceTypeProvider;

  private final Provider<LogsFacade> logsFacadeProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  // The native, VAST and Facebook config mappers are injected as separate providers. The module
  // method therefore receives one mapper per config format, each resolved on its own.
  private final Provider<NativeConfigMapper> nativeConfigMapperProvider;

  private final Provider<VastConfigMapper> vastConfigMapperProvider;

  private final Provider<FacebookConfigMapper> facebookConfigMapperProvider;

  private final Provider<BiddingExperimentHelper> biddingExperimentHelperProvider;

  // The same DoubleNativeConfig type is also injected by the secondary Applovin entry provider
  // factory, so both bindings read from one config type.
  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  // Only stores the twelve providers. Nothing is resolved until get() is called.
  public NewGalleryAdModule_ProvidePrimaryNativeHeaderBiddingFeaturesListenerFactory(
      NewGalleryAdModule module, Provider<Context> contextProvider,
      Provider<AppSettingsManagerFacade> settingsManagerProvider,
      Provider<AdsTestModeManager> testModeManagerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider,
      Provider<LogsFacade> logsFacadeProvider, Provider<PriceMapper> priceMapperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<NativeConfigMapper> nativeConfigMapperProvider,
      Provider<VastConfigMapper> vastConfigMapperProvider,
      Provider<FacebookConfigMapper> facebookConfigMapperProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.testModeManagerProvider = testModeManagerProvider;
    this.adSourceTypeProvider = adSourceTypeProvider;
    this.logsFacadeProvider = logsFacadeProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.nativeConfigMapperProvider = nativeConfigMapperProvider;
    this.vastConfigMapperProvider = vastConfigMapperProvider;
    this.facebookConfigMapperProvider = facebookConfigMapperProvider;
    this.biddingExperimentHelperProvider = biddingExperimentHelperProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
  }

  @Override
  public NativeHeaderBiddingFeaturesListenerV3 get() {
    // All twelve providers are called here, left to right, on every get(). None is wrapped in
    // Lazy, so each dependency is fully built first. If resolving any one of them throws, the call
    // stops before the module method runs and no listener is built.
    return providePrimaryNativeHeaderBiddingFeaturesListener(module, contextProvider.get(), settingsManagerProvider.get(), testModeManagerProvider.get(), adSourceTypeProvider.get(), logsFacadeProvider.get(), priceMapperProvider.get(), experimentsHelperProvider.get(), nativeConfigMapperProvider.get(), vastConfigMapperProvider.get(), facebookConfigMapperProvider.get(), biddingExperimentHelperProvider.get(), doubleNativeConfigProvider.get());
  }

  // Static equivalent of the constructor. It takes the same argument order and adds no extra
  // checks.
  public static NewGalleryAdModule_ProvidePrimaryNativeHeaderBiddingFeaturesListenerFactory create(
      NewGalleryAdModule module, Provider<Context> contextProvider,
      Provider<AppSettingsManagerFacade> settingsManagerProvider,
      Provider<AdsTestModeManager> testModeManagerProvider,
      Provider<NativeAdSourceType> adSourceTypeProvider,
      Provider<LogsFacade> logsFacadeProvider, Provider<PriceMapper> priceMapperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<NativeConfigMapper> nativeConfigMapperProvider,
      Provider<VastConfigMapper> vastConfigMapperProvider,
      Provider<FacebookConfigMapper> facebookConfigMapperProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    return new NewGalleryAdModule_ProvidePrimaryNativeHeaderBiddingFeaturesListenerFactory(module, contextProvider, settingsManagerProvider, testModeManagerProvider, adSourceTypeProvider, logsFacadeProvider, priceMapperProvider, experimentsHelperProvider, nativeConfigMapperProvider, vastConfigMapperProvider, facebookConfigMapperProvider, biddingExperimentHelperProvider, doubleNativeConfigProvider);
  }

  // Builds the listener from values that are already resolved, bypassing the providers entirely.
  // Callers must supply every argument in the same order the module method expects.
  public static NativeHeaderBiddingFeaturesListenerV3 providePrimaryNativeHeaderBiddingFeaturesListener(
      NewGalleryAdModule instance, Context context,
      AppSettingsManagerFacade settingsManager, AdsTestModeManager testModeManager,
      NativeAdSourceType adSourceType, LogsFacade logsFacade, PriceMapper priceMapper,
      GarlaVelAppExperimentsHelper experimentsHelper,
      NativeConfigMapper nativeConfigMapper, VastConfigMapper vastConfigMapper,
      FacebookConfigMapper facebookConfigMapper,
      BiddingExperimentHelper biddingExperimentHelper,
      DoubleNativeConfig doubleNativeConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A missing
    // listener is reported at this binding instead of surfacing inside a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePrimaryNativeHeaderBiddingFeaturesListener(context, settingsManager, testModeManager, adSourceType, logsFacade, priceMapper, experimentsHelper, nativeConfigMapper, vastConfigMapper, facebookConfigMapper, biddingExperimentHelper, doubleNativeConfig));
  }
}
