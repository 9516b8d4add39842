/*
 * Fills the two injected fields of a TransactionsFragment, its controller and its Cicerone holder.
 * It pulls one value from each provider kept since construction and writes it straight into the
 * fragment. The static inject methods can also be called on their own to set a single field.
 */
package mobi.garlavel.shop.impl.transactions.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.shop.impl.transactions.ui.controller.TransactionsController;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

@QualifierMetadata
@DaggerGenerated
public final class TransactionsFragment_MembersInjector implements MembersInjector<TransactionsFragment> {
  private final Provider<TransactionsController> transactionsControllerProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public TransactionsFragment_MembersInjector(
      Provider<TransactionsController> transactionsControllerProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.transactionsControllerProvider = transactionsControllerProvider;
    this.ciceroneProvider = ciceroneProvider;
  }

  public static MembersInjector<TransactionsFragment> create(
      Provider<TransactionsController> transactionsControllerProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new TransactionsFragment_MembersInjector(transactionsControllerProvider, ciceroneProvider);
  }

  @Override
  public void injectMembers(TransactionsFragment instance) {
    // Every injection calls get() on both providers again, so whether the fragment receives a
    // shared or a new object depends on how those providers are bound. The controller is assigned
    // before the Cicerone.
    injectTransactionsController(instance, transactionsControllerProvider.get());
    injectCicerone(instance, ciceroneProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.shop.impl.transactions.ui.TransactionsFragment.transactionsController")
  public static void injectTransactionsController(TransactionsFragment instance,
      TransactionsController transactionsController) {
    // The field is written directly, so TransactionsFragment.transactionsController must stay
    // non-private and keep the name recorded in the annotation above.
    instance.transactionsController = transactionsController;
  }

  @InjectedFieldSignature("mobi.garlavel.shop.impl.transactions.ui.TransactionsFragment.cicerone")
  public static void injectCicerone(TransactionsFragment instance, Cicerone<Router> cicerone) {
    // The same direct write applies to the cicerone field, with the same name rule.
    instance.cicerone = cicerone;
  }
}
