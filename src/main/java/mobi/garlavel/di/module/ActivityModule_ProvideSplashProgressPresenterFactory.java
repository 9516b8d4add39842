/*
 * Supplies the activity-scoped SplashProgressPresenter by handing ActivityModule two deferred
 * candidates, a DefaultSplashProgressPresenter and a KekeSplashPresenter, and returning the
 * module's result after a null check. Because both are passed as Lazy, a candidate whose
 * Lazy.get() is never called is never constructed through this path. Nothing is fetched in the
 * constructor or in create; providers run only inside the Lazy wrappers.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.splash.SplashProgressPresenter;
import mobi.garlavel.splash.presenter.DefaultSplashProgressPresenter;
import mobi.garlavel.splash.presenter.KekeSplashPresenter;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideSplashProgressPresenterFactory implements Factory<SplashProgressPresenter> {
  private final ActivityModule module;

  /**
   * Only called through the Lazy built in get(), never directly.
   */
  private final Provider<DefaultSplashProgressPresenter> defaultPresenterProvider;

  /**
   * Like the default presenter provider, this is consulted only when the module calls get() on its
   * Lazy.
   */
  private final Provider<KekeSplashPresenter> kekeSplashPresenterProvider;

  public ActivityModule_ProvideSplashProgressPresenterFactory(ActivityModule module,
      Provider<DefaultSplashProgressPresenter> defaultPresenterProvider,
      Provider<KekeSplashPresenter> kekeSplashPresenterProvider) {
    this.module = module;
    this.defaultPresenterProvider = defaultPresenterProvider;
    this.kekeSplashPresenterProvider = kekeSplashPresenterProvider;
  }

  @Override
  public SplashProgressPresenter get() {
    // Each dependency goes through DoubleCheck.lazy, so its provider runs at most once per Lazy
    // and later get() calls on that Lazy return the first result. Fresh wrappers are made on every
    // call to this method.
    return provideSplashProgressPresenter(module, DoubleCheck.lazy(defaultPresenterProvider), DoubleCheck.lazy(kekeSplashPresenterProvider));
  }

  public static ActivityModule_ProvideSplashProgressPresenterFactory create(ActivityModule module,
      Provider<DefaultSplashProgressPresenter> defaultPresenterProvider,
      Provider<KekeSplashPresenter> kekeSplashPresenterProvider) {
    return new ActivityModule_ProvideSplashProgressPresenterFactory(module, defaultPresenterProvider, kekeSplashPresenterProvider);
  }

  /**
   * Static form taking ready Lazy handles. The module's return is checked for null, and a null
   * throws NullPointerException.
   */
  public static SplashProgressPresenter provideSplashProgressPresenter(ActivityModule instance,
      Lazy<DefaultSplashProgressPresenter> defaultPresenter,
      Lazy<KekeSplashPresenter> kekeSplashPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplashProgressPresenter(defaultPresenter, kekeSplashPresenter));
  }
}
