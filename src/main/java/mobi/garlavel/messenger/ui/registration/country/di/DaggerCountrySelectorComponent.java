/*
 * Dagger component for the country selector screen. The factory rejects a null dependencies object
 * or activity and builds a component. The component wraps the activity in a provider and creates
 * cached providers for the toolbar controller and the fragment view-state holder. inject then
 * fills the fragment's fields: toolbar fields from those cached providers, several controllers and
 * the view model factory from the dependencies object, and a SearchViewController that is built
 * new on every call.
 */
package mobi.garlavel.messenger.ui.registration.country.di;

import androidx.appcompat.app.AppCompatActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl_Factory;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarController_Factory;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.messenger.ui.common.SearchFieldAnimationController;
import mobi.garlavel.messenger.ui.common.SearchViewController;
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragment;
import mobi.garlavel.messenger.ui.registration.country.CountrySelectorFragment_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCountrySelectorComponent {
  private DaggerCountrySelectorComponent() {
  }

  // Entry point used to get a component, so callers never construct the private implementation
  // directly.
  public static CountrySelectorComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CountrySelectorComponent.Factory {
    @Override
    public CountrySelectorComponent create(CountrySelectorDependencies dependencies,
        AppCompatActivity activity) {
      // A null argument fails here, at component creation, and not later during injection.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(activity);
      return new CountrySelectorComponentImpl(dependencies, activity);
    }
  }

  private static final class CountrySelectorComponentImpl implements CountrySelectorComponent {
    private final CountrySelectorComponentImpl self = this;

    private Provider<AppCompatActivity> activityProvider;

    private Provider<ToolbarController> toolbarControllerProvider;

    private Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private final CountrySelectorDependencies dependencies;

    private CountrySelectorComponentImpl(CountrySelectorDependencies dependencies,
        AppCompatActivity activityParam) {
      this.dependencies = dependencies;
      initialize(dependencies, activityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CountrySelectorDependencies dependencies,
        AppCompatActivity activityParam) {
      // The activity is supplied ready-made, so it is wrapped as a provider that always returns
      // this same object.
      this.activityProvider = InstanceFactory.create(activityParam);
      // DoubleCheck caches the first created value, so every injection from one component shares
      // one ToolbarController built with this activity.
      this.toolbarControllerProvider = DoubleCheck.provider(ToolbarController_Factory.create(activityProvider));
      this.fragmentViewStatesHolderProvider = DoubleCheck.provider(FragmentViewStatesHolderImpl_Factory.create());
    }

    @Override
    public void inject(CountrySelectorFragment fragment) {
      injectCountrySelectorFragment(fragment);
    }

    @CanIgnoreReturnValue
    private CountrySelectorFragment injectCountrySelectorFragment(CountrySelectorFragment instance) {
      // The toolbar fields declared on the fragment's supertype are set before the fragment's own
      // fields.
      ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
      ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
      // checkNotNullFromComponent throws if the dependencies object returns null, so a missing
      // binding fails during injection.
      CountrySelectorFragment_MembersInjector.injectMCountrySelectorViewController(instance, Preconditions.checkNotNullFromComponent(dependencies.getCountrySelectorViewController()));
      CountrySelectorFragment_MembersInjector.injectMSearchViewController(instance, createSearchViewController());
      CountrySelectorFragment_MembersInjector.injectMRecycleViewProgressViewController(instance, Preconditions.checkNotNullFromComponent(dependencies.getRecycleViewProgressViewController()));
      CountrySelectorFragment_MembersInjector.injectMViewModelFactory(instance, Preconditions.checkNotNullFromComponent(dependencies.getViewModelProviderFactory()));
      return instance;
    }

    private SearchViewController createSearchViewController() {
      // getMessengerToolbarHelper is called once here and once more for the animation controller,
      // so both share one helper only if the dependencies object returns the same instance.
      return new SearchViewController(Preconditions.checkNotNullFromComponent(dependencies.getContext()), createSearchFieldAnimationController(), Preconditions.checkNotNullFromComponent(dependencies.getKeyboardController()), Preconditions.checkNotNullFromComponent(dependencies.getMessengerToolbarHelper()));
    }

    private SearchFieldAnimationController createSearchFieldAnimationController() {
      return new SearchFieldAnimationController(Preconditions.checkNotNullFromComponent(dependencies.getMessengerToolbarHelper()), Preconditions.checkNotNullFromComponent(dependencies.getGalleryViewProvider()));
    }
  }
}
