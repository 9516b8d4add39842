/*
 * Builds DebugWebViewCrashManager instances from three providers supplying the activity, the debug
 * parameters and the banner ad manager. Callers obtain a factory through create, and each get call
 * resolves every provider once and hands the three values to newInstance, which calls the
 * constructor in the same argument order.
 */
package mobi.garlavel.debugpanel.view;

import android.app.Activity;

import co.milavia.bricks.ads.BannerAdManagerBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.debugpanel.DebugParams;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugWebViewCrashManager_Factory implements Factory<DebugWebViewCrashManager> {
  // Each provider is queried again on every get call, so the factory itself keeps no manager or
  // dependency between calls.
  private final Provider<Activity> activityProvider;

  private final Provider<DebugParams> debugParamsProvider;

  private final Provider<BannerAdManagerBase> bannerAdManagerProvider;

  public DebugWebViewCrashManager_Factory(Provider<Activity> activityProvider,
      Provider<DebugParams> debugParamsProvider,
      Provider<BannerAdManagerBase> bannerAdManagerProvider) {
    this.activityProvider = activityProvider;
    this.debugParamsProvider = debugParamsProvider;
    this.bannerAdManagerProvider = bannerAdManagerProvider;
  }

  @Override
  public DebugWebViewCrashManager get() {
    return newInstance(activityProvider.get(), debugParamsProvider.get(), bannerAdManagerProvider.get());
  }

  public static DebugWebViewCrashManager_Factory create(Provider<Activity> activityProvider,
      Provider<DebugParams> debugParamsProvider,
      Provider<BannerAdManagerBase> bannerAdManagerProvider) {
    return new DebugWebViewCrashManager_Factory(activityProvider, debugParamsProvider, bannerAdManagerProvider);
  }

  // Static path for callers that already hold the three dependencies and need no providers.
  public static DebugWebViewCrashManager newInstance(Activity activity, DebugParams debugParams,
      BannerAdManagerBase bannerAdManagerBase) {
    return new DebugWebViewCrashManager(activity, debugParams, bannerAdManagerBase);
  }
}
