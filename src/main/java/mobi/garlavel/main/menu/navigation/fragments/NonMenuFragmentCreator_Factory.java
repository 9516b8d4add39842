/*
 * Builds NonMenuFragmentCreator instances from three javax.inject providers, acting as a Dagger
 * Factory. get resolves Context and the auth session manager right away and wraps the gallery
 * factory provider with DoubleCheck.lazy before calling the constructor through newInstance.
 */
package mobi.garlavel.main.menu.navigation.fragments;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.GalleryFactory;
import mobi.garlavel.social.auth.AuthSessionManager;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class NonMenuFragmentCreator_Factory implements Factory<NonMenuFragmentCreator> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<GalleryFactory> galleryFactoryProvider;

  public NonMenuFragmentCreator_Factory(Provider<Context> contextProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GalleryFactory> galleryFactoryProvider) {
    this.contextProvider = contextProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.galleryFactoryProvider = galleryFactoryProvider;
  }

  @Override
  public NonMenuFragmentCreator get() {
    // A new Lazy is made on each get, so the GalleryFactory is fetched at most once per built
    // creator and only when that creator first needs it.
    return newInstance(contextProvider.get(), authSessionManagerProvider.get(), DoubleCheck.lazy(galleryFactoryProvider));
  }

  public static NonMenuFragmentCreator_Factory create(Provider<Context> contextProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<GalleryFactory> galleryFactoryProvider) {
    return new NonMenuFragmentCreator_Factory(contextProvider, authSessionManagerProvider, galleryFactoryProvider);
  }

  /**
   * Takes ready values and calls the constructor directly, whereas create only stores providers.
   */
  public static NonMenuFragmentCreator newInstance(Context context,
      AuthSessionManager authSessionManager, Lazy<GalleryFactory> galleryFactoryLazy) {
    return new NonMenuFragmentCreator(context, authSessionManager, galleryFactoryLazy);
  }
}
