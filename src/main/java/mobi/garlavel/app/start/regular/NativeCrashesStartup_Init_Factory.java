/*
 * Supplies NativeCrashesStartup.Init with a NativeCrashWatchdog and a BreakpadManager as Dagger
 * Lazy handles, plus a GarlaVelAppFeaturesHelper that is resolved right away. get() wraps the
 * first two providers, reads the helper, and passes all three to newInstance(), which calls the
 * Init constructor. The binding is unscoped, so each get() builds a new Init.
 */
package mobi.garlavel.app.start.regular;

import cn.zalrilin.breakpad.BreakpadManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.app.stability.NativeCrashWatchdog;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NativeCrashesStartup_Init_Factory implements Factory<NativeCrashesStartup.Init> {
  private final Provider<NativeCrashWatchdog> nativeCrashWatchdogProvider;

  private final Provider<BreakpadManager> breakpadManagerProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public NativeCrashesStartup_Init_Factory(
      Provider<NativeCrashWatchdog> nativeCrashWatchdogProvider,
      Provider<BreakpadManager> breakpadManagerProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.nativeCrashWatchdogProvider = nativeCrashWatchdogProvider;
    this.breakpadManagerProvider = breakpadManagerProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public NativeCrashesStartup.Init get() {
    // DoubleCheck.lazy defers each Provider until Init first calls get() on the handle, then
    // caches that result for later calls on the same handle. Only featuresHelperProvider.get()
    // runs during this call, so the watchdog and BreakpadManager are never built if Init does not
    // ask for them.
    return newInstance(DoubleCheck.lazy(nativeCrashWatchdogProvider), DoubleCheck.lazy(breakpadManagerProvider), featuresHelperProvider.get());
  }

  public static NativeCrashesStartup_Init_Factory create(
      Provider<NativeCrashWatchdog> nativeCrashWatchdogProvider,
      Provider<BreakpadManager> breakpadManagerProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new NativeCrashesStartup_Init_Factory(nativeCrashWatchdogProvider, breakpadManagerProvider, featuresHelperProvider);
  }

  public static NativeCrashesStartup.Init newInstance(
      Lazy<NativeCrashWatchdog> nativeCrashWatchdog, Lazy<BreakpadManager> breakpadManager,
      GarlaVelAppFeaturesHelper featuresHelper) {
    return new NativeCrashesStartup.Init(nativeCrashWatchdog, breakpadManager, featuresHelper);
  }
}
