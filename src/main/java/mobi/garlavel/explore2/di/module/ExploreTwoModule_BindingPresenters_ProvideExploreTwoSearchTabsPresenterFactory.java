/*
 * Supplies an ExploreTwoSearchTabsPresenter to
 * BindingPresenters.provideExploreTwoSearchTabsPresenter. Five dependencies are resolved when get
 * runs: a fragment manager, a report helper, a request error consumer, an elements validator and a
 * deeplink navigator. The search tabs view model and the search view model are passed as Lazy
 * handles instead. Calls go from create, to get on each injection, to the static helper, which
 * invokes the module and refuses a null return. The factory keeps only its providers, so it holds
 * no presenter between calls.
 */
package mobi.garlavel.explore2.di.module;

import androidx.fragment.app.FragmentManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator;
import mobi.garlavel.explore2.ui.fragment.search.ExploreTwoSearchTabsPresenter;
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchTabsViewModel;
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel;
import mobi.garlavel.explore2.validator.ExploreTwoElementsValidator;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.rest.RequestErrorConsumer;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("mobi.garlavel.explore2.di.ExploreTwoScope")
public final class ExploreTwoModule_BindingPresenters_ProvideExploreTwoSearchTabsPresenterFactory implements Factory<ExploreTwoSearchTabsPresenter> {
  private final ExploreTwoModule.BindingPresenters module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

  private final Provider<ExploreTwoSearchTabsViewModel> searchTabsViewModelProvider;

  private final Provider<ExploreTwoElementsValidator> elementsValidatorProvider;

  private final Provider<ExploreTwoSearchViewModel> searchViewModelProvider;

  private final Provider<ExploreDeeplinkNavigator> deeplinkNavigatorProvider;

  /**
   * The parameter order here must match create and the static helper. The providers are stored
   * unread, so building the factory creates no dependency.
   */
  public ExploreTwoModule_BindingPresenters_ProvideExploreTwoSearchTabsPresenterFactory(
      ExploreTwoModule.BindingPresenters module, Provider<FragmentManager> fragmentManagerProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<ExploreTwoSearchTabsViewModel> searchTabsViewModelProvider,
      Provider<ExploreTwoElementsValidator> elementsValidatorProvider,
      Provider<ExploreTwoSearchViewModel> searchViewModelProvider,
      Provider<ExploreDeeplinkNavigator> deeplinkNavigatorProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.requestErrorConsumerProvider = requestErrorConsumerProvider;
    this.searchTabsViewModelProvider = searchTabsViewModelProvider;
    this.elementsValidatorProvider = elementsValidatorProvider;
    this.searchViewModelProvider = searchViewModelProvider;
    this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
  }

  @Override
  public ExploreTwoSearchTabsPresenter get() {
    // The five eager dependencies are fetched in argument order on every call. Both view models go
    // through DoubleCheck.lazy, so each is built only if the presenter asks for it, and at most
    // once per Lazy. Each get creates a new pair of Lazy wrappers, so one presenter's cached view
    // models are not shared with another's through this class.
    return provideExploreTwoSearchTabsPresenter(module, fragmentManagerProvider.get(), reportHelperProvider.get(), requestErrorConsumerProvider.get(), DoubleCheck.lazy(searchTabsViewModelProvider), elementsValidatorProvider.get(), DoubleCheck.lazy(searchViewModelProvider), deeplinkNavigatorProvider.get());
  }

  public static ExploreTwoModule_BindingPresenters_ProvideExploreTwoSearchTabsPresenterFactory create(
      ExploreTwoModule.BindingPresenters module,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<ExploreTwoSearchTabsViewModel> searchTabsViewModelProvider,
      Provider<ExploreTwoElementsValidator> elementsValidatorProvider,
      Provider<ExploreTwoSearchViewModel> searchViewModelProvider,
      Provider<ExploreDeeplinkNavigator> deeplinkNavigatorProvider) {
    return new ExploreTwoModule_BindingPresenters_ProvideExploreTwoSearchTabsPresenterFactory(module, fragmentManagerProvider, reportHelperProvider, requestErrorConsumerProvider, searchTabsViewModelProvider, elementsValidatorProvider, searchViewModelProvider, deeplinkNavigatorProvider);
  }

  /**
   * Static entry point that takes values already resolved. It calls the module's provide method
   * and throws NullPointerException if the module returns null.
   */
  public static ExploreTwoSearchTabsPresenter provideExploreTwoSearchTabsPresenter(
      ExploreTwoModule.BindingPresenters instance, FragmentManager fragmentManager,
      ReportHelper reportHelper, RequestErrorConsumer requestErrorConsumer,
      Lazy<ExploreTwoSearchTabsViewModel> searchTabsViewModel,
      ExploreTwoElementsValidator elementsValidator,
      Lazy<ExploreTwoSearchViewModel> searchViewModel,
      ExploreDeeplinkNavigator deeplinkNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideExploreTwoSearchTabsPresenter(fragmentManager, reportHelper, requestErrorConsumer, searchTabsViewModel, elementsValidator, searchViewModel, deeplinkNavigator));
  }
}
