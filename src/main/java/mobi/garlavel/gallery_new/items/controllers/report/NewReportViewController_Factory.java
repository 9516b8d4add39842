/*
 * Builds NewReportViewController instances from three providers: the item event listener, the
 * gallery fragment and the activity. The constructor only stores the providers. get() resolves all
 * three and passes them to newInstance, which calls the controller's injectable constructor in the
 * same order.
 */
package mobi.garlavel.gallery_new.items.controllers.report;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewReportViewController_Factory implements Factory<NewReportViewController> {
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  public NewReportViewController_Factory(Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NewReportViewController get() {
    // All three providers are resolved on every call and nothing is cached, so two calls return
    // two distinct controllers.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get());
  }

  public static NewReportViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider) {
    return new NewReportViewController_Factory(listenerProvider, fragmentProvider, activityProvider);
  }

  public static NewReportViewController newInstance(NewGalleryViewItemEventListener listener,
      NewGalleryFragment fragment, FragmentActivity activity) {
    return new NewReportViewController(listener, fragment, activity);
  }
}
