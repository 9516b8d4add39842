/*
 * Fills the popup controller, navigator holder and banner visibility fields of a
 * PopupChallengeFragment instance. injectMembers takes one value from each stored provider and
 * hands it to a static helper that assigns the matching field. Those fields must therefore be
 * reachable from this package and named as the InjectedFieldSignature strings say. The public
 * static helpers can also be called one at a time to set a single field without going through the
 * providers.
 */
package mobi.garlavel.challenges.impl.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.challenges.api.di.BannerVisibilityProvider;
import mobi.garlavel.challenges.impl.popup.ui.controller.PopupChallengeController;

import ru.terrakok.cicerone.NavigatorHolder;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PopupChallengeFragment_MembersInjector implements MembersInjector<PopupChallengeFragment> {
  // Kept as a provider rather than a value, so a controller is only obtained when injectMembers
  // runs.
  private final Provider<PopupChallengeController> popupControllerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<BannerVisibilityProvider> bannerVisibilityProvider;

  public PopupChallengeFragment_MembersInjector(
      Provider<PopupChallengeController> popupControllerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<BannerVisibilityProvider> bannerVisibilityProvider) {
    this.popupControllerProvider = popupControllerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.bannerVisibilityProvider = bannerVisibilityProvider;
  }

  public static MembersInjector<PopupChallengeFragment> create(
      Provider<PopupChallengeController> popupControllerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<BannerVisibilityProvider> bannerVisibilityProvider) {
    return new PopupChallengeFragment_MembersInjector(popupControllerProvider, navigatorHolderProvider, bannerVisibilityProvider);}

  @Override
  public void injectMembers(PopupChallengeFragment instance) {
    // The controller is injected first, then the NavigatorHolder, then the banner provider. The
    // static helpers are declared in the opposite order, so reading them top to bottom does not
    // show the run order.
    injectPopupController(instance, popupControllerProvider.get());
    injectNavigationHolder(instance, navigatorHolderProvider.get());
    injectBannerVisibilityProvider(instance, bannerVisibilityProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.challenges.impl.popup.PopupChallengeFragment.bannerVisibilityProvider")
  public static void injectBannerVisibilityProvider(PopupChallengeFragment instance,
      BannerVisibilityProvider bannerVisibilityProvider) {
    instance.bannerVisibilityProvider = bannerVisibilityProvider;
  }

  // The field is named navigationHolder even though its type is Cicerone's NavigatorHolder. The
  // signature string must match that field name exactly.
  @InjectedFieldSignature("mobi.garlavel.challenges.impl.popup.PopupChallengeFragment.navigationHolder")
  public static void injectNavigationHolder(PopupChallengeFragment instance,
      NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }

  @InjectedFieldSignature("mobi.garlavel.challenges.impl.popup.PopupChallengeFragment.popupController")
  public static void injectPopupController(PopupChallengeFragment instance,
      PopupChallengeController popupController) {
    instance.popupController = popupController;
  }
}
