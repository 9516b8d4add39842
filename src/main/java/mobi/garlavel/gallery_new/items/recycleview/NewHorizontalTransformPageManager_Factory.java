/*
 * Dagger factory for NewHorizontalTransformPageManager, wired from a PageTransformNotifier
 * provider and a NewPagerScrollNotifier provider. get() resolves both on every call and passes
 * them to the constructor through newInstance. With empty ScopeMetadata the binding is unscoped,
 * so each get() produces a separate manager, although the notifiers it receives may be shared if
 * their own bindings are scoped.
 */
package mobi.garlavel.gallery_new.items.recycleview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.scroll.PageTransformNotifier;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewHorizontalTransformPageManager_Factory implements Factory<NewHorizontalTransformPageManager> {
  private final Provider<PageTransformNotifier> pageTransformNotifierProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  // This constructor and create() are interchangeable. The providers are only kept here and are
  // not called until get().
  public NewHorizontalTransformPageManager_Factory(
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider) {
    this.pageTransformNotifierProvider = pageTransformNotifierProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
  }

  @Override
  public NewHorizontalTransformPageManager get() {
    return newInstance(pageTransformNotifierProvider.get(), pagerScrollNotifierProvider.get());
  }

  public static NewHorizontalTransformPageManager_Factory create(
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider) {
    return new NewHorizontalTransformPageManager_Factory(pageTransformNotifierProvider, pagerScrollNotifierProvider);
  }

  // Argument order matches the manager constructor: page transform notifier first, scroll notifier
  // second.
  public static NewHorizontalTransformPageManager newInstance(
      PageTransformNotifier pageTransformNotifier, NewPagerScrollNotifier pagerScrollNotifier) {
    return new NewHorizontalTransformPageManager(pageTransformNotifier, pagerScrollNotifier);
  }
}
