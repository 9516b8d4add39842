/*
 * Creates PosterImageProvider instances for injection, passing along the
 * SlicedPosterImagePresenter provider itself rather than a presenter. The factory never calls
 * presenterProvider.get(), so PosterImageProvider decides when presenters are created and how
 * many.
 */
package mobi.garlavel.gallery_new.items.controllers.poster;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.items.controllers.poster.sliced.SlicedPosterImagePresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PosterImageProvider_Factory implements Factory<PosterImageProvider> {
  private final Provider<SlicedPosterImagePresenter> presenterProvider;

  public PosterImageProvider_Factory(
      Provider<SlicedPosterImagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PosterImageProvider get() {
    // Hands over the provider unresolved. Each get() still builds a new PosterImageProvider, and
    // all of them share the same presenter provider.
    return newInstance(presenterProvider);
  }

  public static PosterImageProvider_Factory create(
      Provider<SlicedPosterImagePresenter> presenterProvider) {
    return new PosterImageProvider_Factory(presenterProvider);
  }

  public static PosterImageProvider newInstance(
      Provider<SlicedPosterImagePresenter> presenterProvider) {
    return new PosterImageProvider(presenterProvider);
  }
}
