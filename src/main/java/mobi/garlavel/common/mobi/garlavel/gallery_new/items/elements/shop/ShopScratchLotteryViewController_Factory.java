/*
 * Creates ShopScratchLotteryViewController instances from five dependencies. The listener,
 * fragment and activity are passed as resolved values, while Prefs and InnerEventsTracker are
 * passed as Lazy handles. The constructor or create stores the five providers. get() resolves the
 * first three immediately, wraps the last two with DoubleCheck.lazy, and hands everything to
 * newInstance, which calls the controller constructor. Each get() builds a new controller.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopScratchLotteryViewController_Factory implements Factory<ShopScratchLotteryViewController> {
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  /**
   * Unlike the other controller factories here, this provider and the tracker provider are not
   * called inside get(). They are only wrapped in Lazy.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  public ShopScratchLotteryViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<Prefs> prefsProvider, Provider<InnerEventsTracker> trackerProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.prefsProvider = prefsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ShopScratchLotteryViewController get() {
    // DoubleCheck.lazy defers the prefs and tracker lookups until the controller first calls get()
    // on the Lazy. After that each wrapper returns the same value without calling its provider
    // again, so a controller that never touches them never triggers their creation.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), DoubleCheck.lazy(prefsProvider), DoubleCheck.lazy(trackerProvider));
  }

  public static ShopScratchLotteryViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<Prefs> prefsProvider, Provider<InnerEventsTracker> trackerProvider) {
    return new ShopScratchLotteryViewController_Factory(listenerProvider, fragmentProvider, activityProvider, prefsProvider, trackerProvider);
  }

  /**
   * Accepts Lazy handles for prefs and tracker, so a caller bypassing get() must supply its own
   * Lazy wrappers rather than plain values.
   */
  public static ShopScratchLotteryViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, Lazy<Prefs> prefs,
      Lazy<InnerEventsTracker> tracker) {
    return new ShopScratchLotteryViewController(listener, fragment, activity, prefs, tracker);
  }
}
