/*
 * Supplies StudioPublishInteractions by fetching a RootNavigationController on each get() and
 * passing it to the constructor. Each call creates a new instance.
 */
package mobi.garlavel.studio.v2.publish.interactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.menu.navigation.RootNavigationController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
public final class StudioPublishInteractions_Factory implements Factory<StudioPublishInteractions> {
    private final Provider<RootNavigationController> controllerProvider;

    public StudioPublishInteractions_Factory(Provider<RootNavigationController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public StudioPublishInteractions get() {
        // The controller is resolved first, then handed to newInstance, so whatever the provider
        // returns reaches the constructor as it is.
        return newInstance(controllerProvider.get());
    }

    public static StudioPublishInteractions_Factory create(
            Provider<RootNavigationController> controllerProvider) {
        return new StudioPublishInteractions_Factory(controllerProvider);
    }

    // Lets a caller build the object directly from an existing controller, without going through a
    // provider.
    public static StudioPublishInteractions newInstance(RootNavigationController controller) {
        return new StudioPublishInteractions(controller);
    }
}
