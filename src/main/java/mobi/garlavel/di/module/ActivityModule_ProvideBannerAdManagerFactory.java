/*
 * Supplies the activity-scoped BannerAdManagerBase by passing an AdFactory and the current
 * Activity to ActivityModule.provideBannerAdManager. Both are resolved on every get(), the
 * AdFactory first and the Activity second, before the module runs. The static helper accepts
 * already-resolved values for callers that hold them.
 */
package mobi.garlavel.di.module;

import android.app.Activity;

import co.milavia.bricks.ads.BannerAdManagerBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.AdFactory;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideBannerAdManagerFactory implements Factory<BannerAdManagerBase> {
  // Same module instance for every request from this factory.
  private final ActivityModule module;

  private final Provider<AdFactory> adFactoryProvider;

  // Supplies the Android Activity that the module receives alongside the AdFactory.
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideBannerAdManagerFactory(ActivityModule module,
      Provider<AdFactory> adFactoryProvider, Provider<Activity> activityProvider) {
    this.module = module;
    this.adFactoryProvider = adFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public BannerAdManagerBase get() {
    // No instance is cached here despite the ActivityScope metadata, so each call asks the module
    // for a manager again.
    return provideBannerAdManager(module, adFactoryProvider.get(), activityProvider.get());
  }

  public static ActivityModule_ProvideBannerAdManagerFactory create(ActivityModule module,
      Provider<AdFactory> adFactoryProvider, Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideBannerAdManagerFactory(module, adFactoryProvider, activityProvider);
  }

  public static BannerAdManagerBase provideBannerAdManager(ActivityModule module,
      AdFactory adFactory, Activity activity) {
    // A null manager from the module throws NullPointerException here, so injection sites never
    // receive null.
    return Preconditions.checkNotNullFromProvides(module.provideBannerAdManager(adFactory, activity));
  }
}
