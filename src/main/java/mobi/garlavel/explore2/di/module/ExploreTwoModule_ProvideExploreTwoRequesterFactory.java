/*
 * Creates an ExploreTwoRequester from a fragment, a report helper and a request error consumer,
 * all fetched when get runs, plus lazy handles to the search and elements view models. The work
 * goes to the shared ExploreTwoModule.INSTANCE, not to a module object held by the factory.
 * Callers use create once and get per injection. The static helper guards against a null return,
 * and because only providers are stored, nothing is cached here between calls.
 */
package mobi.garlavel.explore2.di.module;

import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoReportHelper;
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoRequestErrorConsumer;
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel;
import mobi.garlavel.explore2.ui.fragment.element.request.ExploreTwoRequester;
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.explore2.di.ExploreTwoScope")
public final class ExploreTwoModule_ProvideExploreTwoRequesterFactory implements Factory<ExploreTwoRequester> {
  /**
   * Read again on every get, so the requester receives whatever Fragment the component binds at
   * that moment.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ExploreTwoReportHelper> reportHelperProvider;

  private final Provider<ExploreTwoRequestErrorConsumer> requestErrorConsumerProvider;

  private final Provider<ExploreTwoSearchViewModel> searchViewModelProvider;

  private final Provider<ExploreTwoElementsViewModel> elementsViewModelProvider;

  /**
   * Keeps the providers without calling them, so building the factory creates no fragment, helper
   * or view model.
   */
  public ExploreTwoModule_ProvideExploreTwoRequesterFactory(Provider<Fragment> fragmentProvider,
      Provider<ExploreTwoReportHelper> reportHelperProvider,
      Provider<ExploreTwoRequestErrorConsumer> requestErrorConsumerProvider,
      Provider<ExploreTwoSearchViewModel> searchViewModelProvider,
      Provider<ExploreTwoElementsViewModel> elementsViewModelProvider) {
    this.fragmentProvider = fragmentProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.requestErrorConsumerProvider = requestErrorConsumerProvider;
    this.searchViewModelProvider = searchViewModelProvider;
    this.elementsViewModelProvider = elementsViewModelProvider;
  }

  @Override
  public ExploreTwoRequester get() {
    // The first three providers are read in order right away. The two view models are wrapped in
    // DoubleCheck.lazy, so each is created on the requester's first get call and then reused.
    // Neither is created if the requester never asks for it.
    return provideExploreTwoRequester(fragmentProvider.get(), reportHelperProvider.get(), requestErrorConsumerProvider.get(), DoubleCheck.lazy(searchViewModelProvider), DoubleCheck.lazy(elementsViewModelProvider));
  }

  public static ExploreTwoModule_ProvideExploreTwoRequesterFactory create(
      Provider<Fragment> fragmentProvider, Provider<ExploreTwoReportHelper> reportHelperProvider,
      Provider<ExploreTwoRequestErrorConsumer> requestErrorConsumerProvider,
      Provider<ExploreTwoSearchViewModel> searchViewModelProvider,
      Provider<ExploreTwoElementsViewModel> elementsViewModelProvider) {
    return new ExploreTwoModule_ProvideExploreTwoRequesterFactory(fragmentProvider, reportHelperProvider, requestErrorConsumerProvider, searchViewModelProvider, elementsViewModelProvider);
  }

  public static ExploreTwoRequester provideExploreTwoRequester(Fragment fragment,
      ExploreTwoReportHelper reportHelper,
      ExploreTwoRequestErrorConsumer requestErrorConsumer,
      Lazy<ExploreTwoSearchViewModel> searchViewModel,
      Lazy<ExploreTwoElementsViewModel> elementsViewModel) {
    // Because the module is reached through its static INSTANCE, this factory takes no module
    // argument, unlike the BindingPresenters factories. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ExploreTwoModule.INSTANCE.provideExploreTwoRequester(fragment, reportHelper, requestErrorConsumer, searchViewModel, elementsViewModel));
  }
}
