/*
 * Creates NewStudioElementViewController instances from six dependencies: the gallery item event
 * listener, the NewGalleryFragment, the hosting activity, the OpenStudioInteractor, Prefs and the
 * InnerEventsTracker. The constructor or create keeps one provider per dependency. get() resolves
 * them in that order and passes the results to newInstance, which invokes the controller
 * constructor. No scope is recorded and get() keeps no reference, so every call yields a separate
 * controller.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.newStudio;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.studio.OpenStudioInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewStudioElementViewController_Factory implements Factory<NewStudioElementViewController> {
  /**
   * The six providers mirror the controller's constructor parameters one to one.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<OpenStudioInteractor> interactorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  public NewStudioElementViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<OpenStudioInteractor> interactorProvider, Provider<Prefs> prefsProvider,
      Provider<InnerEventsTracker> trackerProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.interactorProvider = interactorProvider;
    this.prefsProvider = prefsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NewStudioElementViewController get() {
    // All six providers are resolved eagerly here, in parameter order. Any dependency whose
    // provider returns a new object each time is therefore not shared between two controllers
    // built by separate get() calls.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), interactorProvider.get(), prefsProvider.get(), trackerProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same six providers in the same order.
   * It only wraps them and calls none of them.
   */
  public static NewStudioElementViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<OpenStudioInteractor> interactorProvider, Provider<Prefs> prefsProvider,
      Provider<InnerEventsTracker> trackerProvider) {
    return new NewStudioElementViewController_Factory(listenerProvider, fragmentProvider, activityProvider, interactorProvider, prefsProvider, trackerProvider);
  }

  /**
   * Lets a caller that already holds the six resolved values build a controller without providers.
   * get() routes through here too.
   */
  public static NewStudioElementViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, OpenStudioInteractor interactor, Prefs prefs,
      InnerEventsTracker tracker) {
    return new NewStudioElementViewController(listener, fragment, activity, interactor, prefs, tracker);
  }
}
