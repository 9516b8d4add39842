/*
 * Assembles an ExploreTwoTabsPresenter through the module's provideExploreTwoTabsPresenter,
 * feeding it a report helper, a request error consumer, a validator, a page swipe listener and a
 * deferred tabs view model. get() resolves four providers eagerly but wraps the view model
 * provider in a Lazy, so the view model is built only when the presenter first asks for it. The
 * result is null-checked, and since nothing is cached each get() leads to another module call.
 */
package mobi.garlavel.explore2.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.explore2.ui.fragment.tabs.ExploreTwoTabsPresenter;
import mobi.garlavel.explore2.ui.fragment.tabs.viewmodel.ExploreTwoTabsViewModel;
import mobi.garlavel.explore2.ui.fragment.tabs.viewpager.pagechangelistener.UserPageSwipeListener;
import mobi.garlavel.explore2.validator.ExploreTwoElementsValidator;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.rest.RequestErrorConsumer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExploreTwoFragmentModule_ProvideExploreTwoTabsPresenterFactory implements Factory<ExploreTwoTabsPresenter> {
  private final ExploreTwoFragmentModule module;

  private final Provider<ReportHelper> reportHelperProvider;

  private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

  /**
   * Not resolved in get(); it is only handed to DoubleCheck.lazy, so its own get() runs on the
   * first Lazy.get() call, if that call ever happens.
   */
  private final Provider<ExploreTwoTabsViewModel> tabsViewModelProvider;

  private final Provider<ExploreTwoElementsValidator> validatorProvider;

  private final Provider<UserPageSwipeListener> pageSwipeListenerProvider;

  public ExploreTwoFragmentModule_ProvideExploreTwoTabsPresenterFactory(
      ExploreTwoFragmentModule module, Provider<ReportHelper> reportHelperProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<ExploreTwoTabsViewModel> tabsViewModelProvider,
      Provider<ExploreTwoElementsValidator> validatorProvider,
      Provider<UserPageSwipeListener> pageSwipeListenerProvider) {
    this.module = module;
    this.reportHelperProvider = reportHelperProvider;
    this.requestErrorConsumerProvider = requestErrorConsumerProvider;
    this.tabsViewModelProvider = tabsViewModelProvider;
    this.validatorProvider = validatorProvider;
    this.pageSwipeListenerProvider = pageSwipeListenerProvider;
  }

  @Override
  public ExploreTwoTabsPresenter get() {
    // DoubleCheck.lazy calls tabsViewModelProvider at most once per Lazy and caches the value. If
    // the presenter calls tabsViewModel.get() three times, the provider runs once; if it never
    // calls it, the view model is never created. Each get() here makes a new Lazy, so two
    // presenters built by two calls do not share that cache. The eager arguments are resolved left
    // to right: report helper, error consumer, validator, then swipe listener.
    return provideExploreTwoTabsPresenter(module, reportHelperProvider.get(), requestErrorConsumerProvider.get(), DoubleCheck.lazy(tabsViewModelProvider), validatorProvider.get(), pageSwipeListenerProvider.get());
  }

  public static ExploreTwoFragmentModule_ProvideExploreTwoTabsPresenterFactory create(
      ExploreTwoFragmentModule module, Provider<ReportHelper> reportHelperProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<ExploreTwoTabsViewModel> tabsViewModelProvider,
      Provider<ExploreTwoElementsValidator> validatorProvider,
      Provider<UserPageSwipeListener> pageSwipeListenerProvider) {
    return new ExploreTwoFragmentModule_ProvideExploreTwoTabsPresenterFactory(module, reportHelperProvider, requestErrorConsumerProvider, tabsViewModelProvider, validatorProvider, pageSwipeListenerProvider);
  }

  public static ExploreTwoTabsPresenter provideExploreTwoTabsPresenter(
      ExploreTwoFragmentModule instance, ReportHelper reportHelper,
      RequestErrorConsumer requestErrorConsumer, Lazy<ExploreTwoTabsViewModel> tabsViewModel,
      ExploreTwoElementsValidator validator, UserPageSwipeListener pageSwipeListener) {
    // Fails with NullPointerException if the module returns a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideExploreTwoTabsPresenter(reportHelper, requestErrorConsumer, tabsViewModel, validator, pageSwipeListener));
  }
}
