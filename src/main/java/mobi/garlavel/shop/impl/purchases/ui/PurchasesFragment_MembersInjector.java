/*
 * Fills the injected fields of a PurchasesFragment from two providers, one for the purchases
 * controller and one for a Cicerone router holder. injectMembers takes one value from each
 * provider and writes it straight into the matching fragment field. Each static inject method is
 * tagged with the field it sets and can also be called on its own.
 */
package mobi.garlavel.shop.impl.purchases.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.impl.purchases.ui.controller.PurchasesController;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

@QualifierMetadata
@DaggerGenerated
public final class PurchasesFragment_MembersInjector implements MembersInjector<PurchasesFragment> {
  private final Provider<PurchasesController> controllerProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public PurchasesFragment_MembersInjector(Provider<PurchasesController> controllerProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.controllerProvider = controllerProvider;
    this.ciceroneProvider = ciceroneProvider;
  }

  public static MembersInjector<PurchasesFragment> create(
      Provider<PurchasesController> controllerProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new PurchasesFragment_MembersInjector(controllerProvider, ciceroneProvider);
  }

  @Override
  public void injectMembers(PurchasesFragment instance) {
    // The controller is set before the cicerone. Every call fetches new values from the providers,
    // so injecting the same fragment twice overwrites both fields with whatever the providers
    // return then.
    injectPurchasesController(instance, controllerProvider.get());
    injectCicerone(instance, ciceroneProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.shop.impl.purchases.ui.PurchasesFragment.cicerone")
  public static void injectCicerone(PurchasesFragment instance, Cicerone<Router> cicerone) {
    // This is a direct field write from another class in the same package, so the fragment's
    // cicerone field cannot be private.
    instance.cicerone = cicerone;
  }

  @InjectedFieldSignature("mobi.garlavel.shop.impl.purchases.ui.PurchasesFragment.purchasesController")
  public static void injectPurchasesController(PurchasesFragment instance,
      PurchasesController purchasesController) {
    // This method and injectCicerone do not depend on each other, so either can be used without
    // the other.
    instance.purchasesController = purchasesController;
  }
}
