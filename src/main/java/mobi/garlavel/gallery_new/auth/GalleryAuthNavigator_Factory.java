/*
 * Builds GalleryAuthNavigator objects from a provider of the current Activity. get() resolves that
 * Activity and passes it to the navigator's constructor through newInstance.
 */
package mobi.garlavel.gallery_new.auth;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * GalleryScope is recorded here as metadata only. get() itself does no caching and constructs a
 * new navigator on every call.
 */
@DaggerGenerated@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")@QualifierMetadata
public final class GalleryAuthNavigator_Factory implements Factory<GalleryAuthNavigator> {
   private final Provider<Activity> activityProvider;

   public GalleryAuthNavigator_Factory(Provider<Activity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   @Override
   public GalleryAuthNavigator get() {
      return newInstance(this.activityProvider.get());
   }

   public static GalleryAuthNavigator_Factory create(Provider<Activity> activityProvider) {
      return new GalleryAuthNavigator_Factory(activityProvider);
   }

   public static GalleryAuthNavigator newInstance(Activity activity) {
      return new GalleryAuthNavigator(activity);
   }
}
