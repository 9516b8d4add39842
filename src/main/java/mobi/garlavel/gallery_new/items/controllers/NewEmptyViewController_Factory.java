/*
 * Creates NewEmptyViewController objects for dependency injection from a gallery item event
 * listener, the gallery fragment and the hosting FragmentActivity. get() resolves all three
 * providers on every call and forwards them to newInstance, which calls the constructor in the
 * same order, while create() only stores the providers.
 */
package mobi.garlavel.gallery_new.items.controllers;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;

/**
 * Unscoped, so every get() returns a new controller built from whatever the three providers return
 * at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewEmptyViewController_Factory implements Factory<NewEmptyViewController> {
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  public NewEmptyViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NewEmptyViewController get() {
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get());
  }

  public static NewEmptyViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider) {
    return new NewEmptyViewController_Factory(listenerProvider, fragmentProvider, activityProvider);
  }

  public static NewEmptyViewController newInstance(NewGalleryViewItemEventListener listener,
      NewGalleryFragment fragment, FragmentActivity activity) {
    // Arguments go in the order listener, fragment, activity, the same order the
    // NewGalleryItemViewController constructor uses.
    return new NewEmptyViewController(listener, fragment, activity);
  }
}
