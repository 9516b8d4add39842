/*
 * Supplies a NativeHeaderBiddingFeaturesListenerV3 to Dagger. It pulls one value from each of
 * twelve providers and passes them, with the stored NewGalleryAdModule, to the module's
 * provideSecondaryNativeHeaderBiddingFeaturesListener method. The constructor and create only
 * store their inputs. get is where the providers are called, and the static provide method makes
 * the module call and checks the result for null. The factory keeps no result of its own, so every
 * get call runs the module method again. The GalleryScope named in the annotations is for Dagger
 * to apply; this class does not enforce it.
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
 * The qualifier metadata lists Named and Features, and the scope metadata records GalleryScope.
 * These annotations carry binding information for Dagger and hold no logic in this class.
 */
@QualifierMetadata({"javax.inject.Named", "mobi.garlavel.app.settings.di.annotations.Features"})
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryAdModule_ProvideSecondaryNativeHeaderBiddingFeaturesListenerFactory implements Factory<NativeHeaderBiddingFeaturesListenerV3> {
  // The module whose method does the actual construction. It is final, so every get call goes to
  // the same module object.
  private final NewGalleryAdModule module;

  // Each Provider field stands for one argument of the module method, in the same order as that
  // method's parameters. A provider is asked for its value only when this factory's get runs, so
  // building the factory creates none of the dependencies.
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsManagerFacade> settingsManagerProvider;

  private final Provider<AdsTestModeManager> testModeManagerProvider;

  private final Provider<NativeAdSourceType> sourceTypeProvider;

  private final Provider<LogsFacade> logsFacadeProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<NativeConfigMapper> nativeConfigMapperProvider;

  private final Provider<VastConfigMapper> vastConfigMapperProvider;

  private final Provider<FacebookConfigMapper> facebookConfigMapperProvider;

  private final Provider<BiddingExperimentHelper> biddingExperimentHelperProvider;

  private final Provider<DoubleNativeConfig> doubleNativeConfigProvider;

  // Stores the module and the providers without calling any of them. A null argument is not
  // checked here. A null module or provider only shows up as a NullPointerException once get
  // dereferences it.
  public NewGalleryAdModule_ProvideSecondaryNativeHeaderBiddingFeaturesListenerFactory(
      NewGalleryAdModule module, Provider<Context> contextProvider,
      Provider<AppSettingsManagerFacade> settingsManagerProvider,
      Provider<AdsTestModeManager> testModeManagerProvider,
      Provider<NativeAdSourceType> sourceTypeProvider, Provider<LogsFacade> logsFacadeProvider,
      Provider<PriceMapper> priceMapperProvider,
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
    this.sourceTypeProvider = sourceTypeProvider;
    this.logsFacadeProvider = logsFacadeProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.nativeConfigMapperProvider = nativeConfigMapperProvider;
    this.vastConfigMapperProvider = vastConfigMapperProvider;
    this.facebookConfigMapperProvider = facebookConfigMapperProvider;
    this.biddingExperimentHelperProvider = biddingExperimentHelperProvider;
    this.doubleNativeConfigProvider = doubleNativeConfigProvider;
  }

  // Each call returns whatever the module method returns this time; nothing is remembered between
  // calls.
  @Override
  public NativeHeaderBiddingFeaturesListenerV3 get() {
    // Java evaluates arguments left to right, so contextProvider is asked first and
    // doubleNativeConfigProvider last. If one provider throws, the providers after it are never
    // called and the module method is not reached.
    return provideSecondaryNativeHeaderBiddingFeaturesListener(module, contextProvider.get(), settingsManagerProvider.get(), testModeManagerProvider.get(), sourceTypeProvider.get(), logsFacadeProvider.get(), priceMapperProvider.get(), experimentsHelperProvider.get(), nativeConfigMapperProvider.get(), vastConfigMapperProvider.get(), facebookConfigMapperProvider.get(), biddingExperimentHelperProvider.get(), doubleNativeConfigProvider.get());
  }

  // Static counterpart of the constructor with the same parameters. It only forwards them, so it
  // calls no provider and checks no argument.
  public static NewGalleryAdModule_ProvideSecondaryNativeHeaderBiddingFeaturesListenerFactory create(
      NewGalleryAdModule module, Provider<Context> contextProvider,
      Provider<AppSettingsManagerFacade> settingsManagerProvider,
      Provider<AdsTestModeManager> testModeManagerProvider,
      Provider<NativeAdSourceType> sourceTypeProvider, Provider<LogsFacade> logsFacadeProvider,
      Provider<PriceMapper> priceMapperProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<NativeConfigMapper> nativeConfigMapperProvider,
      Provider<VastConfigMapper> vastConfigMapperProvider,
      Provider<FacebookConfigMapper> facebookConfigMapperProvider,
      Provider<BiddingExperimentHelper> biddingExperimentHelperProvider,
      Provider<DoubleNativeConfig> doubleNativeConfigProvider) {
    return new NewGalleryAdModule_ProvideSecondaryNativeHeaderBiddingFeaturesListenerFactory(module, contextProvider, settingsManagerProvider, testModeManagerProvider, sourceTypeProvider, logsFacadeProvider, priceMapperProvider, experimentsHelperProvider, nativeConfigMapperProvider, vastConfigMapperProvider, facebookConfigMapperProvider, biddingExperimentHelperProvider, doubleNativeConfigProvider);
  }

  // Runs the module method with arguments that are already resolved, so a caller can skip
  // providers entirely. get also goes through this method, so both paths share one null check.
  public static NativeHeaderBiddingFeaturesListenerV3 provideSecondaryNativeHeaderBiddingFeaturesListener(
      NewGalleryAdModule instance, Context context, AppSettingsManagerFacade settingsFacade,
      AdsTestModeManager testModeManager, NativeAdSourceType sourceType, LogsFacade logsFacade,
      PriceMapper priceMapper, GarlaVelAppExperimentsHelper experimentsHelper,
      NativeConfigMapper nativeConfigMapper, VastConfigMapper vastConfigMapper,
      FacebookConfigMapper facebookConfigMapper, BiddingExperimentHelper biddingExperimentHelper,
      DoubleNativeConfig doubleNativeConfig) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A provide method that yields null therefore fails here, at provision time, and not later
    // where the listener is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryNativeHeaderBiddingFeaturesListener(context, settingsFacade, testModeManager, sourceType, logsFacade, priceMapper, experimentsHelper, nativeConfigMapper, vastConfigMapper, facebookConfigMapper, biddingExperimentHelper, doubleNativeConfig));
  }
}
