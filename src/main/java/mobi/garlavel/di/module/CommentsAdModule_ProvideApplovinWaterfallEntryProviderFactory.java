/*
 * Provides an ApplovinEntryProvider through CommentsAdModule. The experiments helper is passed as
 * a ready instance, while the bid floor provider, user data provider, ad source type and test-mode
 * manager are passed as dagger Lazy handles. The module therefore gets the experiments helper
 * already built, and the other four are created only if the entry provider later asks for them.
 * Because the binding is unscoped and nothing is cached here, each get() makes a new set of Lazy
 * handles and calls the module again.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.waterfall.ApplovinEntryProvider;

import com.common.interfaces.NativeAdSourceType;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.UserDataProvider;
import mobi.garlavel.ads.in_house_mediation.native_ad.InHouseNativeCommentsBidFloorProvider;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.debugpanel.ads.AdsTestModeManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentsAdModule_ProvideApplovinWaterfallEntryProviderFactory implements Factory<ApplovinEntryProvider> {
  private final CommentsAdModule module;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  /**
   * This is a Provider of InHouseNativeCommentsBidFloorProvider. It is never called directly here;
   * it is only wrapped in DoubleCheck.lazy.
   */
  private final Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProviderProvider;

  private final Provider<UserDataProvider> userDataProviderProvider;

  private final Provider<NativeAdSourceType> sourceTypeProvider;

  private final Provider<AdsTestModeManager> adsTestModeManagerProvider;

  public CommentsAdModule_ProvideApplovinWaterfallEntryProviderFactory(CommentsAdModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProviderProvider,
      Provider<UserDataProvider> userDataProviderProvider,
      Provider<NativeAdSourceType> sourceTypeProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider) {
    this.module = module;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.bidFloorProviderProvider = bidFloorProviderProvider;
    this.userDataProviderProvider = userDataProviderProvider;
    this.sourceTypeProvider = sourceTypeProvider;
    this.adsTestModeManagerProvider = adsTestModeManagerProvider;
  }

  @Override
  public ApplovinEntryProvider get() {
    // experimentsHelperProvider.get() is the first and only eager call, so an exception from it
    // aborts get() before any Lazy is made. The DoubleCheck.lazy calls do not touch their
    // providers. Each Lazy calls its provider at most once and then returns the cached value, so
    // repeated get() calls on one handle yield the same object.
    return provideApplovinWaterfallEntryProvider(module, experimentsHelperProvider.get(), DoubleCheck.lazy(bidFloorProviderProvider), DoubleCheck.lazy(userDataProviderProvider), DoubleCheck.lazy(sourceTypeProvider), DoubleCheck.lazy(adsTestModeManagerProvider));
  }

  public static CommentsAdModule_ProvideApplovinWaterfallEntryProviderFactory create(
      CommentsAdModule module, Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<InHouseNativeCommentsBidFloorProvider> bidFloorProviderProvider,
      Provider<UserDataProvider> userDataProviderProvider,
      Provider<NativeAdSourceType> sourceTypeProvider,
      Provider<AdsTestModeManager> adsTestModeManagerProvider) {
    return new CommentsAdModule_ProvideApplovinWaterfallEntryProviderFactory(module, experimentsHelperProvider, bidFloorProviderProvider, userDataProviderProvider, sourceTypeProvider, adsTestModeManagerProvider);
  }

  public static ApplovinEntryProvider provideApplovinWaterfallEntryProvider(
      CommentsAdModule instance, GarlaVelAppExperimentsHelper experimentsHelper,
      Lazy<InHouseNativeCommentsBidFloorProvider> bidFloorProvider,
      Lazy<UserDataProvider> userDataProvider, Lazy<NativeAdSourceType> sourceType,
      Lazy<AdsTestModeManager> adsTestModeManager) {
    // The module receives the Lazy handles unchanged, so deferring their creation is up to the
    // module and what it builds. If the module returns null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideApplovinWaterfallEntryProvider(experimentsHelper, bidFloorProvider, userDataProvider, sourceType, adsTestModeManager));
  }
}
