/*
 * Supplies the NativeAdViewBinder that ActivityModule creates without any inputs. Both get() and
 * the static provideNativeAdViewBinder delegate to the module and throw if it returns null.
 */
package mobi.garlavel.di.module;

import com.miteza.webview.NativeAdViewBinder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked ActivityScope, yet get() calls the module every time. Keeping one binder per activity
 * depends on how the component holds this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideNativeAdViewBinderFactory implements Factory<NativeAdViewBinder> {
  private final ActivityModule module;

  public ActivityModule_ProvideNativeAdViewBinderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public NativeAdViewBinder get() {
    return provideNativeAdViewBinder(module);
  }

  public static ActivityModule_ProvideNativeAdViewBinderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideNativeAdViewBinderFactory(module);
  }

  /**
   * Static path for callers that hold the module directly. It applies the same null check as
   * get().
   */
  public static NativeAdViewBinder provideNativeAdViewBinder(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdViewBinder());
  }
}
