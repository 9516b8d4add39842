/*
 * Builds an ExploreTwoRecentPresenter for injection by passing the repository and the alert dialog
 * factory as resolved objects, and the search view model and search text grabber as Lazy handles,
 * to BindingPresenters.provideExploreTwoRecentPresenter. The component calls create once and then
 * get for each request. The get method pulls the eager dependencies from their providers and
 * delegates to the static helper, which rejects a null result. The class holds only providers, so
 * it keeps no presenter between calls, and each get runs the module method again.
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
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoRecentPresenter;
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoRecentRepository;
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber;
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.explore2.di.ExploreTwoScope")
public final class ExploreTwoModule_BindingPresenters_ProvideExploreTwoRecentPresenterFactory implements Factory<ExploreTwoRecentPresenter> {
  /**
   * Module object that does the actual construction; it is passed to the static helper as the
   * receiver of the provide call.
   */
  private final ExploreTwoModule.BindingPresenters module;

  private final Provider<ExploreTwoRecentRepository> repositoryProvider;

  private final Provider<AlertDialogRxFactory> alertDialogFactoryProvider;

  private final Provider<ExploreTwoSearchViewModel> searchViewModelProvider;

  private final Provider<ExploreTwoSearchTextGrabber> searchTextGrabberProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   */
  public ExploreTwoModule_BindingPresenters_ProvideExploreTwoRecentPresenterFactory(
      ExploreTwoModule.BindingPresenters module, Provider<ExploreTwoRecentRepository> repositoryProvider,
      Provider<AlertDialogRxFactory> alertDialogFactoryProvider,
      Provider<ExploreTwoSearchViewModel> searchViewModelProvider,
      Provider<ExploreTwoSearchTextGrabber> searchTextGrabberProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.alertDialogFactoryProvider = alertDialogFactoryProvider;
    this.searchViewModelProvider = searchViewModelProvider;
    this.searchTextGrabberProvider = searchTextGrabberProvider;
  }

  @Override
  public ExploreTwoRecentPresenter get() {
    // Arguments are evaluated left to right, so the repository provider is queried before the
    // dialog factory provider. Each DoubleCheck.lazy wrapper reads its provider only when the
    // presenter first calls get on it, then returns that same instance on later calls. A new pair
    // of wrappers is made on every get.
    return provideExploreTwoRecentPresenter(module, repositoryProvider.get(), alertDialogFactoryProvider.get(), DoubleCheck.lazy(searchViewModelProvider), DoubleCheck.lazy(searchTextGrabberProvider));
  }

  public static ExploreTwoModule_BindingPresenters_ProvideExploreTwoRecentPresenterFactory create(
      ExploreTwoModule.BindingPresenters module,
      Provider<ExploreTwoRecentRepository> repositoryProvider,
      Provider<AlertDialogRxFactory> alertDialogFactoryProvider,
      Provider<ExploreTwoSearchViewModel> searchViewModelProvider,
      Provider<ExploreTwoSearchTextGrabber> searchTextGrabberProvider) {
    return new ExploreTwoModule_BindingPresenters_ProvideExploreTwoRecentPresenterFactory(module, repositoryProvider, alertDialogFactoryProvider, searchViewModelProvider, searchTextGrabberProvider);
  }

  /**
   * Static so the component can call it with values it has already resolved. It throws
   * NullPointerException if the module method returns null, so a null presenter is never injected.
   */
  public static ExploreTwoRecentPresenter provideExploreTwoRecentPresenter(
      ExploreTwoModule.BindingPresenters instance,
      ExploreTwoRecentRepository repository, AlertDialogRxFactory alertDialogFactory,
      Lazy<ExploreTwoSearchViewModel> searchViewModel,
      Lazy<ExploreTwoSearchTextGrabber> searchTextGrabber) {
    return Preconditions.checkNotNullFromProvides(instance.provideExploreTwoRecentPresenter(repository, alertDialogFactory, searchViewModel, searchTextGrabber));
  }
}
