/*
 * Builds NewSubscribeButtonViewController objects for Dagger from four stored Providers. get()
 * asks each Provider for one value and passes them, in a fixed order, to newInstance, which calls
 * the controller's constructor. create() is a static route to the same constructor. Each get()
 * call queries every Provider again, so whether two controllers share a fragment or managers
 * depends only on what those Providers return.
 */
package mobi.garlavel.gallery_new.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.data.user.UserSubscribesManager;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSubscribeButtonViewController_Factory implements Factory<NewSubscribeButtonViewController> {
  /**
   * Providers are stored rather than values, and none is called here, so no dependency is created
   * until get() runs.
   */
  private final Provider<NewGalleryFragment> galleryFragmentProvider;

  private final Provider<UserSubscribesManager> userSubscribesManagerProvider;

  private final Provider<TrackingValueProvider> trackingValueProviderProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public NewSubscribeButtonViewController_Factory(
      Provider<NewGalleryFragment> galleryFragmentProvider,
      Provider<UserSubscribesManager> userSubscribesManagerProvider,
      Provider<TrackingValueProvider> trackingValueProviderProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.galleryFragmentProvider = galleryFragmentProvider;
    this.userSubscribesManagerProvider = userSubscribesManagerProvider;
    this.trackingValueProviderProvider = trackingValueProviderProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  @Override
  public NewSubscribeButtonViewController get() {
    // Providers are called left to right, so the fragment is requested first; if one of them
    // throws, the later ones are never asked and no controller is built.
    return newInstance(galleryFragmentProvider.get(), userSubscribesManagerProvider.get(), trackingValueProviderProvider.get(), authSessionManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only wraps the four Providers and resolves nothing.
   */
  public static NewSubscribeButtonViewController_Factory create(
      Provider<NewGalleryFragment> galleryFragmentProvider,
      Provider<UserSubscribesManager> userSubscribesManagerProvider,
      Provider<TrackingValueProvider> trackingValueProviderProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new NewSubscribeButtonViewController_Factory(galleryFragmentProvider, userSubscribesManagerProvider, trackingValueProviderProvider, authSessionManagerProvider);
  }

  /**
   * Lets a caller build a controller from objects it already holds, with no Provider involved; the
   * four parameter types all differ, so a swapped argument fails to compile.
   */
  public static NewSubscribeButtonViewController newInstance(NewGalleryFragment galleryFragment,
      UserSubscribesManager userSubscribesManager, TrackingValueProvider trackingValueProvider,
      AuthSessionManager authSessionManager) {
    return new NewSubscribeButtonViewController(galleryFragment, userSubscribesManager, trackingValueProvider, authSessionManager);
  }
}
