/*
 * Builds AddContentToolbarController objects for Dagger from two providers. get asks the
 * toolbar-menu-interactions provider and then the criterion provider for a value, and newInstance
 * passes both to the constructor in that order. create is the static entry point that wraps the
 * providers. The fragment scope is recorded only as metadata, and each get call constructs a fresh
 * controller.
 */
package mobi.garlavel.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ab.AddContentIconNavbarCriterion;
import mobi.garlavel.main.toolbar.ToolbarMenuInteractions;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class AddContentToolbarController_Factory implements Factory<AddContentToolbarController> {
  /**
   * Each field matches one constructor parameter of AddContentToolbarController, one to one.
   */
  private final Provider<ToolbarMenuInteractions> interactionsProvider;

  private final Provider<AddContentIconNavbarCriterion> criterionProvider;

  public AddContentToolbarController_Factory(
      Provider<ToolbarMenuInteractions> interactionsProvider,
      Provider<AddContentIconNavbarCriterion> criterionProvider) {
    this.interactionsProvider = interactionsProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public AddContentToolbarController get() {
    // Both providers are queried on every call, so a provider that makes new objects yields a new
    // pair each time.
    return newInstance(interactionsProvider.get(), criterionProvider.get());
  }

  public static AddContentToolbarController_Factory create(
      Provider<ToolbarMenuInteractions> interactionsProvider,
      Provider<AddContentIconNavbarCriterion> criterionProvider) {
    return new AddContentToolbarController_Factory(interactionsProvider, criterionProvider);
  }

  public static AddContentToolbarController newInstance(ToolbarMenuInteractions interactions,
      AddContentIconNavbarCriterion criterion) {
    return new AddContentToolbarController(interactions, criterion);
  }
}
