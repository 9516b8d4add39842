/*
 * Fills the four dependency fields of a ShopFragment from Dagger providers. The providers are
 * stored at construction and queried only when injectMembers runs, so one injector can serve many
 * fragments, and each fragment receives whatever its provider hands out on that call. Each static
 * inject method assigns a single field, so other code can set one dependency without going through
 * the providers. These methods write the fields directly, so those fields on ShopFragment cannot
 * be private.
 */
package mobi.garlavel.shop.impl.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.api.di.ShopExternalNavigator;
import mobi.garlavel.shop.api.di.ShopRewardedAdApi;
import mobi.garlavel.shop.impl.main.ui.controller.ShopController;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  // Providers are kept unresolved here; the constructor only assigns them and fetches no
  // dependency.
  private final Provider<ShopController> shopControllerProvider;

  private final Provider<ShopExternalNavigator> shopExternalNavigatorProvider;

  private final Provider<ShopRewardedAdApi> shopRewardedAdApiProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public ShopFragment_MembersInjector(Provider<ShopController> shopControllerProvider,
      Provider<ShopExternalNavigator> shopExternalNavigatorProvider,
      Provider<ShopRewardedAdApi> shopRewardedAdApiProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.shopControllerProvider = shopControllerProvider;
    this.shopExternalNavigatorProvider = shopExternalNavigatorProvider;
    this.shopRewardedAdApiProvider = shopRewardedAdApiProvider;
    this.ciceroneProvider = ciceroneProvider;
  }

  // Does the same as the constructor but returns the injector under the MembersInjector interface
  // type.
  public static MembersInjector<ShopFragment> create(
      Provider<ShopController> shopControllerProvider,
      Provider<ShopExternalNavigator> shopExternalNavigatorProvider,
      Provider<ShopRewardedAdApi> shopRewardedAdApiProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new ShopFragment_MembersInjector(shopControllerProvider, shopExternalNavigatorProvider, shopRewardedAdApiProvider, ciceroneProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // Fields are filled in this fixed order, and if a provider's get() throws, the fields after it
    // stay unset. A null instance fails with NullPointerException at the first assignment, after
    // shopControllerProvider.get() has already run, because arguments are evaluated before the
    // call.
    injectShopController(instance, shopControllerProvider.get());
    injectShopExternalNavigator(instance, shopExternalNavigatorProvider.get());
    injectShopRewardedAdApi(instance, shopRewardedAdApiProvider.get());
    injectCicerone(instance, ciceroneProvider.get());
  }

  // The annotation records which ShopFragment field this method writes.
  @InjectedFieldSignature("mobi.garlavel.shop.impl.main.ShopFragment.shopController")
  public static void injectShopController(ShopFragment instance, ShopController shopController) {
    instance.shopController = shopController;
  }

  @InjectedFieldSignature("mobi.garlavel.shop.impl.main.ShopFragment.shopExternalNavigator")
  public static void injectShopExternalNavigator(ShopFragment instance,
      ShopExternalNavigator shopExternalNavigator) {
    instance.shopExternalNavigator = shopExternalNavigator;
  }

  @InjectedFieldSignature("mobi.garlavel.shop.impl.main.ShopFragment.shopRewardedAdApi")
  public static void injectShopRewardedAdApi(ShopFragment instance,
      ShopRewardedAdApi shopRewardedAdApi) {
    instance.shopRewardedAdApi = shopRewardedAdApi;
  }

  @InjectedFieldSignature("mobi.garlavel.shop.impl.main.ShopFragment.cicerone")
  public static void injectCicerone(ShopFragment instance, Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }
}
