/*
 * Creates NewStudioV2ElementViewController instances. It takes the same six dependencies as
 * NewStudioElementViewController_Factory and adds a CustomTagHandler as the seventh. The
 * constructor or create stores the seven providers. get() resolves each one once, in declaration
 * order, and passes them to newInstance, which calls the controller constructor. No scope is
 * recorded and nothing is cached, so each get() produces its own controller.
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
import mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop.CustomTagHandler;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.studio.OpenStudioInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewStudioV2ElementViewController_Factory implements Factory<NewStudioV2ElementViewController> {
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<OpenStudioInteractor> interactorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  /**
   * This is the one dependency that the non-V2 studio factory lacks. It is resolved last in get(),
   * so it must remain the seventh argument in every signature of this class.
   */
  private final Provider<CustomTagHandler> tagHandlerProvider;

  public NewStudioV2ElementViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<OpenStudioInteractor> interactorProvider, Provider<Prefs> prefsProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<CustomTagHandler> tagHandlerProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.interactorProvider = interactorProvider;
    this.prefsProvider = prefsProvider;
    this.trackerProvider = trackerProvider;
    this.tagHandlerProvider = tagHandlerProvider;
  }

  @Override
  public NewStudioV2ElementViewController get() {
    // Resolves all seven providers at call time, left to right. A failure in any provider aborts
    // before the controller exists.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), interactorProvider.get(), prefsProvider.get(), trackerProvider.get(), tagHandlerProvider.get());
  }

  /**
   * Same contract as the constructor: it stores the providers without calling them, and null
   * checks are left to the moment get() uses them.
   */
  public static NewStudioV2ElementViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<OpenStudioInteractor> interactorProvider, Provider<Prefs> prefsProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<CustomTagHandler> tagHandlerProvider) {
    return new NewStudioV2ElementViewController_Factory(listenerProvider, fragmentProvider, activityProvider, interactorProvider, prefsProvider, trackerProvider, tagHandlerProvider);
  }

  /**
   * Direct construction path from resolved values. Keep its parameter order identical to get() and
   * to the controller constructor.
   */
  public static NewStudioV2ElementViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, OpenStudioInteractor interactor, Prefs prefs,
      InnerEventsTracker tracker, CustomTagHandler tagHandler) {
    return new NewStudioV2ElementViewController(listener, fragment, activity, interactor, prefs, tracker, tagHandler);
  }
}
