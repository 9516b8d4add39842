/*
 * Builds TopUserViewBinder objects for Dagger from providers of TopUserInteractions,
 * UserSubscribesManager and UserListItemViewController. create only stores the providers. get
 * resolves all three providers per call and hands them to newInstance, which calls the
 * constructor. With no scope declared, each get produces a new binder, and through the
 * TopUserInteractions provider it may also produce a new interactions object.
 */
package mobi.garlavel.gallery.items.elements.users.top.users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.data.user.UserListItemViewController;
import mobi.garlavel.data.user.UserSubscribesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopUserViewBinder_Factory implements Factory<TopUserViewBinder> {
  private final Provider<TopUserInteractions> interactionsProvider;

  private final Provider<UserSubscribesManager> subscribesManagerProvider;

  private final Provider<UserListItemViewController> controllerProvider;

  public TopUserViewBinder_Factory(Provider<TopUserInteractions> interactionsProvider,
      Provider<UserSubscribesManager> subscribesManagerProvider,
      Provider<UserListItemViewController> controllerProvider) {
    this.interactionsProvider = interactionsProvider;
    this.subscribesManagerProvider = subscribesManagerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public TopUserViewBinder get() {
    // Every call asks each provider again, so whether binders share dependencies depends on how
    // those providers are scoped, not on this factory.
    return newInstance(interactionsProvider.get(), subscribesManagerProvider.get(), controllerProvider.get());
  }

  public static TopUserViewBinder_Factory create(
      Provider<TopUserInteractions> interactionsProvider,
      Provider<UserSubscribesManager> subscribesManagerProvider,
      Provider<UserListItemViewController> controllerProvider) {
    return new TopUserViewBinder_Factory(interactionsProvider, subscribesManagerProvider, controllerProvider);
  }

  public static TopUserViewBinder newInstance(TopUserInteractions interactions,
      UserSubscribesManager subscribesManager, UserListItemViewController controller) {
    return new TopUserViewBinder(interactions, subscribesManager, controller);
  }
}
