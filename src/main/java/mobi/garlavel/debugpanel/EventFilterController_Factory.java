/*
 * Dagger factory for EventFilterController. get() resolves the application Lifecycle and passes it
 * to newInstance(), building a new controller on each call, while the Singleton metadata lets the
 * component keep one.
 */
package mobi.garlavel.debugpanel;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Named metadata refers to the application qualifier on the constructor's Lifecycle parameter.
 */
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class EventFilterController_Factory implements Factory<EventFilterController> {
    private final Provider<Lifecycle> lifecycleProvider;

    public EventFilterController_Factory(Provider<Lifecycle> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public EventFilterController get() {
        return newInstance(lifecycleProvider.get());
    }

    public static EventFilterController_Factory create(Provider<Lifecycle> lifecycleProvider) {
        return new EventFilterController_Factory(lifecycleProvider);
    }

    public static EventFilterController newInstance(Lifecycle lifecycle) {
        return new EventFilterController(lifecycle);
    }
}
