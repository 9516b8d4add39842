/*
 * Supplies NewGalleryBlockedUserController instances built from four dependencies: the gallery
 * fragment, the content load dispatcher, the gallery items provider and the blocked users
 * provider. The providers are kept exactly as given. They are resolved only when get() runs, once
 * each and in that order, before newInstance invokes the controller's constructor.
 */
package mobi.garlavel.gallery_new.blocked;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery_new.NewGalleryContentLoadDispatcher;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.messenger2.BlockedUsersProvider;

/**
 * GalleryScope is recorded in this annotation, but the factory keeps no instance of its own. Each
 * get() returns a newly constructed controller.
 */
@DaggerGenerated@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")@QualifierMetadata
public final class NewGalleryBlockedUserController_Factory implements Factory<NewGalleryBlockedUserController> {
   private final Provider<NewGalleryFragment> fragmentProvider;
   private final Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider;
   private final Provider<GalleryItemsProvider> itemsProviderProvider;
   private final Provider<BlockedUsersProvider> blockedUsersProvider;

   /**
    * Stores the four providers without calling them, so creating the factory resolves no fragment
    * or dispatcher.
    */
   public NewGalleryBlockedUserController_Factory(Provider<NewGalleryFragment> fragmentProvider, Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider, Provider<GalleryItemsProvider> itemsProviderProvider, Provider<BlockedUsersProvider> blockedUsersProvider) {
      this.fragmentProvider = fragmentProvider;
      this.contentLoadDispatcherProvider = contentLoadDispatcherProvider;
      this.itemsProviderProvider = itemsProviderProvider;
      this.blockedUsersProvider = blockedUsersProvider;
   }

   @Override
   public NewGalleryBlockedUserController get() {
      // The fragment provider is resolved on every call, so the controller receives whichever
      // fragment that provider yields when get() runs. Nothing from an earlier call is reused, and
      // a failure in an earlier provider prevents the later ones from being called.
      return newInstance(this.fragmentProvider.get(), this.contentLoadDispatcherProvider.get(), this.itemsProviderProvider.get(), this.blockedUsersProvider.get());
   }

   public static NewGalleryBlockedUserController_Factory create(Provider<NewGalleryFragment> fragmentProvider, Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider, Provider<GalleryItemsProvider> itemsProviderProvider, Provider<BlockedUsersProvider> blockedUsersProvider) {
      return new NewGalleryBlockedUserController_Factory(fragmentProvider, contentLoadDispatcherProvider, itemsProviderProvider, blockedUsersProvider);
   }

   /**
    * Takes the four values already resolved, in the same order as the constructor, for callers
    * that do not go through providers.
    */
   public static NewGalleryBlockedUserController newInstance(NewGalleryFragment fragment, NewGalleryContentLoadDispatcher contentLoadDispatcher, GalleryItemsProvider itemsProvider, BlockedUsersProvider blockedUsersProvider) {
      return new NewGalleryBlockedUserController(fragment, contentLoadDispatcher, itemsProvider, blockedUsersProvider);
   }
}
