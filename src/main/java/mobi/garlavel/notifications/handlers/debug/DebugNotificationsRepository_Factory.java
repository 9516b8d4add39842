/*
 * Builds DebugNotificationsRepository with the Application object and a Lazy Gson, so Gson is
 * requested from its provider only when the repository first uses it.
 */
package mobi.garlavel.notifications.handlers.debug;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so repeated get() calls give separate repositories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugNotificationsRepository_Factory implements Factory<DebugNotificationsRepository> {
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public DebugNotificationsRepository_Factory(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        }

    @Override
    public DebugNotificationsRepository get() {
        // A new Lazy wraps gsonProvider on each get(), so each repository caches its own Gson
        // reference, while the Application is fetched immediately.
        return newInstance(DoubleCheck.lazy(gsonProvider), applicationProvider.get());
        }

    public static DebugNotificationsRepository_Factory create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
            return new DebugNotificationsRepository_Factory(gsonProvider, applicationProvider);
        }

    public static DebugNotificationsRepository newInstance(Lazy<Gson> gson, Application application) {
            return new DebugNotificationsRepository(gson, application);
        }
    }
