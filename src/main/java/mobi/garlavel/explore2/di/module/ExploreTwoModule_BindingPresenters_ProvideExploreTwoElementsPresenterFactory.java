/*
 * Builds the ExploreTwoElementsPresenter by collecting eighteen dependencies, the Fragment among
 * them, and forwarding them to the BindingPresenters module's provideExploreTwoElementsPresenter.
 * get() resolves fifteen providers at once and wraps three of them (tabs data, elements view model
 * and search view model) in Lazy handles, so those objects are created only when the presenter
 * first reads them. The scope annotation records ExploreTwoScope as metadata, but this class keeps
 * no instance: every get() resolves all eager providers again and calls the module again, and the
 * static helper null-checks the result.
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

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.explore2.di.module.ExploreTwoModule.BindingPresenters;
import mobi.garlavel.explore2.navigator.deeplink.ExploreDeeplinkNavigator;
import mobi.garlavel.explore2.ui.element.ContentListTransformer;
import mobi.garlavel.explore2.ui.element.chats.common.OpenChatInteraction;
import mobi.garlavel.explore2.ui.element.content.navigator.ContentTailsNavigator;
import mobi.garlavel.explore2.ui.element.user.navigator.UserNavigator;
import mobi.garlavel.explore2.ui.fragment.base.ExploreTwoReportHelper;
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsPresenter;
import mobi.garlavel.explore2.ui.fragment.element.ExploreTwoElementsViewModel;
import mobi.garlavel.explore2.ui.fragment.element.TabsDataProvider;
import mobi.garlavel.explore2.ui.fragment.element.request.ExploreTwoRequester;
import mobi.garlavel.explore2.ui.fragment.search.recent.ExploreTwoSearchTextGrabber;
import mobi.garlavel.explore2.ui.fragment.search.viewmodel.ExploreTwoSearchViewModel;
import mobi.garlavel.explore2.ui.player.ExploreSinglePlayerHolder;
import mobi.garlavel.explore2.ui.player.diller.ActivePlayerDiller;
import mobi.garlavel.explore2.validator.ExploreTwoElementsValidator;
import mobi.garlavel.gallery.items.elements.users.UserAvatarLoader;
import mobi.garlavel.main.NavigationControllerProxy;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.explore2.di.ExploreTwoScope")
public final class ExploreTwoModule_BindingPresenters_ProvideExploreTwoElementsPresenterFactory implements Factory<ExploreTwoElementsPresenter> {
  /**
   * Module instance whose provideExploreTwoElementsPresenter does the construction; held directly
   * because that method is an instance method, not a static one.
   */
  private final BindingPresenters bindingPresenters;

  /**
   * Resolved on every get(), so the presenter receives whatever Fragment the provider returns at
   * that moment.
   */
  private final Provider<Fragment> fragmentProvider;

  /**
   * A provider of TabsDataProvider objects; get() never calls it directly but wraps it in
   * DoubleCheck.lazy, so tabs data is created only on the presenter's first Lazy.get().
   */
  private final Provider<TabsDataProvider> tabsDataProvider;

  /**
   * Deferred like the tabs data: wrapped in a Lazy, so the elements view model is created on first
   * use, at most once per presenter built.
   */
  private final Provider<ExploreTwoElementsViewModel> elementsViewModelProvider;

  /**
   * Also deferred through DoubleCheck.lazy; a presenter that never reads the search view model
   * never triggers its creation.
   */
  private final Provider<ExploreTwoSearchViewModel> searchViewModelProvider;

  /**
   * From here through listTransformerProvider, every provider is resolved eagerly in get(), in
   * field order.
   */
  private final Provider<ExploreTwoReportHelper> reportHelperProvider;

  private final Provider<ExploreTwoElementsValidator> elementsValidatorProvider;

  private final Provider<ExploreTwoRequester> requesterProvider;

  private final Provider<ExploreSinglePlayerHolder> exploreSinglePlayerHolderProvider;

  private final Provider<ActivePlayerDiller> playerDillerProvider;

  private final Provider<ContentTailsNavigator> tailsNavigatorProvider;

  private final Provider<UserNavigator> userNavigatorProvider;

  private final Provider<UserAvatarLoader> userAvatarLoaderProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<ExploreTwoSearchTextGrabber> searchTextGrabberProvider;

  private final Provider<ExploreDeeplinkNavigator> deeplinkNavigatorProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<OpenChatInteraction> openChatInteractionProvider;

  private final Provider<ContentListTransformer> listTransformerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get(), so constructing the factory
   * creates none of the presenter's collaborators.
   */
  public ExploreTwoModule_BindingPresenters_ProvideExploreTwoElementsPresenterFactory(
      BindingPresenters bindingPresenters, Provider<Fragment> fragmentProvider,
      Provider<TabsDataProvider> tabsDataProvider,
      Provider<ExploreTwoElementsViewModel> elementsViewModelProvider,
      Provider<ExploreTwoSearchViewModel> searchViewModelProvider,
      Provider<ExploreTwoReportHelper> reportHelperProvider,
      Provider<ExploreTwoElementsValidator> elementsValidatorProvider,
      Provider<ExploreTwoRequester> requesterProvider,
      Provider<ExploreSinglePlayerHolder> exploreSinglePlayerHolderProvider,
      Provider<ActivePlayerDiller> playerDillerProvider,
      Provider<ContentTailsNavigator> tailsNavigatorProvider,
      Provider<UserNavigator> userNavigatorProvider,
      Provider<UserAvatarLoader> userAvatarLoaderProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<ExploreTwoSearchTextGrabber> searchTextGrabberProvider,
      Provider<ExploreDeeplinkNavigator> deeplinkNavigatorProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<OpenChatInteraction> openChatInteractionProvider,
      Provider<ContentListTransformer> listTransformerProvider) {
    this.bindingPresenters = bindingPresenters;
    this.fragmentProvider = fragmentProvider;
    this.tabsDataProvider = tabsDataProvider;
    this.elementsViewModelProvider = elementsViewModelProvider;
    this.searchViewModelProvider = searchViewModelProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.elementsValidatorProvider = elementsValidatorProvider;
    this.requesterProvider = requesterProvider;
    this.exploreSinglePlayerHolderProvider = exploreSinglePlayerHolderProvider;
    this.playerDillerProvider = playerDillerProvider;
    this.tailsNavigatorProvider = tailsNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.userAvatarLoaderProvider = userAvatarLoaderProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.searchTextGrabberProvider = searchTextGrabberProvider;
    this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.openChatInteractionProvider = openChatInteractionProvider;
    this.listTransformerProvider = listTransformerProvider;
  }

  @Override
  public ExploreTwoElementsPresenter get() {
    // The arguments must line up with the module method's parameter order. Java evaluates them
    // left to right, so the eager providers run as listed: fragment first, then report helper,
    // validator, requester, player holder, player diller, navigators, avatar loader, tracker, text
    // grabber, deeplink navigator, navigation proxy, chat interaction and list transformer. The
    // three Lazy wrappers are built between fragment and report helper but call nothing yet.
    // Example: a presenter that reads elementsViewModel twice and never touches searchViewModel
    // makes elementsViewModelProvider run once and searchViewModelProvider never.
    return provideExploreTwoElementsPresenter(bindingPresenters, fragmentProvider.get(), DoubleCheck.lazy(tabsDataProvider), DoubleCheck.lazy(elementsViewModelProvider), DoubleCheck.lazy(searchViewModelProvider), reportHelperProvider.get(), elementsValidatorProvider.get(), requesterProvider.get(), exploreSinglePlayerHolderProvider.get(), playerDillerProvider.get(), tailsNavigatorProvider.get(), userNavigatorProvider.get(), userAvatarLoaderProvider.get(), innerEventsTrackerProvider.get(), searchTextGrabberProvider.get(), deeplinkNavigatorProvider.get(), navigationControllerProxyProvider.get(), openChatInteractionProvider.get(), listTransformerProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter list and order; like the
   * constructor, it stores the providers and resolves none of them.
   */
  public static ExploreTwoModule_BindingPresenters_ProvideExploreTwoElementsPresenterFactory create(
      BindingPresenters bindingPresenters, Provider<Fragment> fragmentProvider,
      Provider<TabsDataProvider> tabsDataProvider,
      Provider<ExploreTwoElementsViewModel> elementsViewModelProvider,
      Provider<ExploreTwoSearchViewModel> searchViewModelProvider,
      Provider<ExploreTwoReportHelper> reportHelperProvider,
      Provider<ExploreTwoElementsValidator> elementsValidatorProvider,
      Provider<ExploreTwoRequester> requesterProvider,
      Provider<ExploreSinglePlayerHolder> exploreSinglePlayerHolderProvider,
      Provider<ActivePlayerDiller> playerDillerProvider,
      Provider<ContentTailsNavigator> tailsNavigatorProvider,
      Provider<UserNavigator> userNavigatorProvider,
      Provider<UserAvatarLoader> userAvatarLoaderProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<ExploreTwoSearchTextGrabber> searchTextGrabberProvider,
      Provider<ExploreDeeplinkNavigator> deeplinkNavigatorProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<OpenChatInteraction> openChatInteractionProvider,
      Provider<ContentListTransformer> listTransformerProvider) {
    return new ExploreTwoModule_BindingPresenters_ProvideExploreTwoElementsPresenterFactory(bindingPresenters, fragmentProvider, tabsDataProvider, elementsViewModelProvider, searchViewModelProvider, reportHelperProvider, elementsValidatorProvider, requesterProvider, exploreSinglePlayerHolderProvider, playerDillerProvider, tailsNavigatorProvider, userNavigatorProvider, userAvatarLoaderProvider, innerEventsTrackerProvider, searchTextGrabberProvider, deeplinkNavigatorProvider, navigationControllerProxyProvider, openChatInteractionProvider, listTransformerProvider);
  }

  /**
   * Direct entry for callers that already hold every dependency; taking three Lazy parameters lets
   * such a caller decide how and when tabs data and the two view models get built.
   */
  public static ExploreTwoElementsPresenter provideExploreTwoElementsPresenter(
      BindingPresenters instance, Fragment fragment, Lazy<TabsDataProvider> tabsDataProvider,
      Lazy<ExploreTwoElementsViewModel> elementsViewModel,
      Lazy<ExploreTwoSearchViewModel> searchViewModel, ExploreTwoReportHelper reportHelper,
      ExploreTwoElementsValidator elementsValidator, ExploreTwoRequester requester,
      ExploreSinglePlayerHolder exploreSinglePlayerHolder, ActivePlayerDiller playerDiller,
      ContentTailsNavigator tailsNavigator, UserNavigator userNavigator,
      UserAvatarLoader userAvatarLoader, InnerEventsTracker innerEventsTracker,
      ExploreTwoSearchTextGrabber searchTextGrabber, ExploreDeeplinkNavigator deeplinkNavigator,
      NavigationControllerProxy navigationControllerProxy,
      OpenChatInteraction openChatInteraction, ContentListTransformer listTransformer) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here, so a
    // null presenter is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExploreTwoElementsPresenter(fragment, tabsDataProvider, elementsViewModel, searchViewModel, reportHelper, elementsValidator, requester, exploreSinglePlayerHolder, playerDiller, tailsNavigator, userNavigator, userAvatarLoader, innerEventsTracker, searchTextGrabber, deeplinkNavigator, navigationControllerProxy, openChatInteraction, listTransformer));
  }
}
