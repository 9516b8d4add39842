/*
 * Builds the ExploreTwoFilterAndSortPresenter from an AlertDialogRxFactory and a deferred
 * ExploreTwoElementsViewModel by calling the BindingPresenters module. get() resolves the dialog
 * factory right away but passes the view model only as a Lazy, so the view model is built on the
 * presenter's first read of it and at most once per Lazy. Although ExploreTwoScope is recorded in
 * the scope annotation, this class caches nothing and calls the module on every get().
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

import mobi.garlavel.dialog.AlertDialogRxFactory;
import mobi.garlavel.explore2.di.module.ExploreTwoModule.BindingPresenters;
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel;
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoFilterAndSortPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.explore2.di.ExploreTwoScope")
public final class ExploreTwoModule_BindingPresenters_ProvideExploreTwoFilterAndSortPresenterFactory implements Factory<ExploreTwoFilterAndSortPresenter> {
  private final BindingPresenters bindingPresenters;

  private final Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider;

  /**
   * Never resolved directly; get() hands it to DoubleCheck.lazy, so a presenter that never reads
   * the view model never causes it to be created.
   */
  private final Provider<ExploreTwoElementsViewModel> elementsViewModelProvider;

  public ExploreTwoModule_BindingPresenters_ProvideExploreTwoFilterAndSortPresenterFactory(
      BindingPresenters bindingPresenters,
      Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider,
      Provider<ExploreTwoElementsViewModel> elementsViewModelProvider) {
    this.bindingPresenters = bindingPresenters;
    this.alertDialogRxFactoryProvider = alertDialogRxFactoryProvider;
    this.elementsViewModelProvider = elementsViewModelProvider;
  }

  @Override
  public ExploreTwoFilterAndSortPresenter get() {
    // A new Lazy is made on each get(): two presenters from two calls each resolve the view model
    // separately, each at most once.
    return provideExploreTwoFilterAndSortPresenter(bindingPresenters, alertDialogRxFactoryProvider.get(), DoubleCheck.lazy(elementsViewModelProvider));
  }

  public static ExploreTwoModule_BindingPresenters_ProvideExploreTwoFilterAndSortPresenterFactory create(
      BindingPresenters bindingPresenters,
      Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider,
      Provider<ExploreTwoElementsViewModel> elementsViewModelProvider) {
    return new ExploreTwoModule_BindingPresenters_ProvideExploreTwoFilterAndSortPresenterFactory(bindingPresenters, alertDialogRxFactoryProvider, elementsViewModelProvider);
  }

  /**
   * Direct route for callers that already have the dialog factory and a Lazy view model.
   */
  public static ExploreTwoFilterAndSortPresenter provideExploreTwoFilterAndSortPresenter(
      BindingPresenters instance, AlertDialogRxFactory alertDialogRxFactory,
      Lazy<ExploreTwoElementsViewModel> elementsViewModel) {
    // The module's result is null-checked; a null presenter ends in NullPointerException rather
    // than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExploreTwoFilterAndSortPresenter(alertDialogRxFactory, elementsViewModel));
  }
}
