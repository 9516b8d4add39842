/*
 * Produces a PagerLimiter from the module's provider method, which receives two limiter
 * implementations, FakePagerLimiter and NewGalleryPagerLimiter, both wrapped as Lazy. Because
 * neither is resolved by get itself, a limiter is only constructed if the module method or the
 * returned object calls get on its wrapper.
 */
package mobi.garlavel.di.module;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.limiter.FakePagerLimiter;
import mobi.garlavel.gallery.limiter.PagerLimiter;
import mobi.garlavel.gallery_new.NewGalleryPagerLimiter;

/**
 * No scope is recorded and nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryModule_ProvidePagerLimiterFactory implements Factory<PagerLimiter> {
  private final NewGalleryModule module;

  private final Provider<FakePagerLimiter> fakeLimiterProvider;

  private final Provider<NewGalleryPagerLimiter> newGalleryLimiterProvider;

  public NewGalleryModule_ProvidePagerLimiterFactory(NewGalleryModule module,
      Provider<FakePagerLimiter> fakeLimiterProvider,
      Provider<NewGalleryPagerLimiter> newGalleryLimiterProvider) {
    this.module = module;
    this.fakeLimiterProvider = fakeLimiterProvider;
    this.newGalleryLimiterProvider = newGalleryLimiterProvider;
  }

  @Override
  public PagerLimiter get() {
    // No provider is touched during this call. Each DoubleCheck.lazy fetches from its provider on
    // its first get and reuses that value for later gets, and new wrappers are built on each call.
    return providePagerLimiter(module, DoubleCheck.lazy(fakeLimiterProvider), DoubleCheck.lazy(newGalleryLimiterProvider));
  }

  public static NewGalleryModule_ProvidePagerLimiterFactory create(NewGalleryModule module,
      Provider<FakePagerLimiter> fakeLimiterProvider,
      Provider<NewGalleryPagerLimiter> newGalleryLimiterProvider) {
    return new NewGalleryModule_ProvidePagerLimiterFactory(module, fakeLimiterProvider, newGalleryLimiterProvider);
  }

  public static PagerLimiter providePagerLimiter(NewGalleryModule instance,
      Lazy<FakePagerLimiter> fakeLimiter, Lazy<NewGalleryPagerLimiter> newGalleryLimiter) {
    // A null returned by the module method throws here instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePagerLimiter(fakeLimiter, newGalleryLimiter));
  }
}
