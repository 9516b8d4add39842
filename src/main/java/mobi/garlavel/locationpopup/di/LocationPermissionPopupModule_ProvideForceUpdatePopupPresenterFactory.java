/*
 * Builds the Presenter bound under the LocationPermissionPresenter qualifier in a fragment-scoped
 * graph by delegating to LocationPermissionPopupModule.provideForceUpdatePopupPresenter. Each
 * get() fetches the fragment and criterion eagerly. The two presenter candidates are passed as
 * Lazy handles, so neither is constructed unless the module method calls get() on it. The static
 * provide method can also be called directly by generated components, and it rejects a null
 * result.
 */
package mobi.garlavel.locationpopup.di;

import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.Presenter;
import mobi.garlavel.arch.view.commons.FakePresenter;
import mobi.garlavel.locationpopup.LocationPermissionPopupCriterion;
import mobi.garlavel.locationpopup.LocationPermissionPopupPresenter;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata("mobi.garlavel.locationpopup.di.LocationPermissionPresenter")
@DaggerGenerated
public final class LocationPermissionPopupModule_ProvideForceUpdatePopupPresenterFactory implements Factory<Presenter> {
  /**
   * Module instance whose provide method produces the result; the same instance serves every get()
   * call.
   */
  private final LocationPermissionPopupModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<LocationPermissionPopupCriterion> criterionProvider;

  private final Provider<LocationPermissionPopupPresenter> presenterProvider;

  private final Provider<FakePresenter> fakePresenterProvider;

  public LocationPermissionPopupModule_ProvideForceUpdatePopupPresenterFactory(
      LocationPermissionPopupModule module, Provider<Fragment> fragmentProvider,
      Provider<LocationPermissionPopupCriterion> criterionProvider,
      Provider<LocationPermissionPopupPresenter> presenterProvider,
      Provider<FakePresenter> fakePresenterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.criterionProvider = criterionProvider;
    this.presenterProvider = presenterProvider;
    this.fakePresenterProvider = fakePresenterProvider;
  }

  @Override
  public Presenter get() {
    // DoubleCheck.lazy wraps each provider so its value is created at most once per Lazy, and only
    // on the first get(). A fresh Lazy is made on every call here, so memoization does not carry
    // over from one call to the next.
    return provideForceUpdatePopupPresenter(module, fragmentProvider.get(), criterionProvider.get(), DoubleCheck.lazy(presenterProvider), DoubleCheck.lazy(fakePresenterProvider));
  }

  public static LocationPermissionPopupModule_ProvideForceUpdatePopupPresenterFactory create(
      LocationPermissionPopupModule module, Provider<Fragment> fragmentProvider,
      Provider<LocationPermissionPopupCriterion> criterionProvider,
      Provider<LocationPermissionPopupPresenter> presenterProvider,
      Provider<FakePresenter> fakePresenterProvider) {
    return new LocationPermissionPopupModule_ProvideForceUpdatePopupPresenterFactory(module, fragmentProvider, criterionProvider, presenterProvider, fakePresenterProvider);
  }

  public static Presenter provideForceUpdatePopupPresenter(
      LocationPermissionPopupModule instance, Fragment fragment,
      LocationPermissionPopupCriterion criterion,
      Lazy<LocationPermissionPopupPresenter> presenter,
      Lazy<FakePresenter> fakePresenter) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null Presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideForceUpdatePopupPresenter(fragment, criterion, presenter, fakePresenter));
  }
}
