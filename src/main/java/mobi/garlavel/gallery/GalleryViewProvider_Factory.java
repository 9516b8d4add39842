/*
 * Creates GalleryViewProvider instances from an activity provider, calling the constructor through
 * newInstance on each get. The activity scope in the metadata is applied by the graph, since this
 * factory builds a new object whenever get is called.
 */
package mobi.garlavel.gallery;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class GalleryViewProvider_Factory implements Factory<GalleryViewProvider> {
    private final Provider<AppCompatActivity> activityProvider;

    public GalleryViewProvider_Factory(Provider<AppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * The activity is read at call time, so each result is tied to whatever activity the provider
     * returns at that moment.
     */
    @Override
    public GalleryViewProvider get() {
        return newInstance(activityProvider.get());
    }

    public static GalleryViewProvider_Factory create(Provider<AppCompatActivity> activityProvider) {
        return new GalleryViewProvider_Factory(activityProvider);
    }

    public static GalleryViewProvider newInstance(AppCompatActivity activity) {
        return new GalleryViewProvider(activity);
    }
}
