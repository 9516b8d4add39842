/*
 * Builds ResourceStorage objects from an Activity supplied by a provider. get() asks the provider
 * for the Activity and constructs a new ResourceStorage on every call, with no caching in this
 * class. newInstance lets callers build one directly from an Activity they already hold.
 */
package mobi.garlavel.profile.guests;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ResourceStorage_Factory implements Factory<ResourceStorage> {
    private final Provider<Activity> activityProvider;

    public ResourceStorage_Factory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ResourceStorage get() {
        return newInstance(this.activityProvider.get());
    }

    public static ResourceStorage_Factory create(Provider<Activity> activityProvider) {
        return new ResourceStorage_Factory(activityProvider);
    }

    public static ResourceStorage newInstance(Activity activity) {
        return new ResourceStorage(activity);
    }
}
