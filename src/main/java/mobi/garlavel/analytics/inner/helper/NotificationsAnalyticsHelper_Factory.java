/*
 * Dagger factory for NotificationsAnalyticsHelper, which combines the keyguard manager,
 * notification badge criterion, push registration manager, features helper, audio controller,
 * inner events tracker and resources provider. The constructor keeps seven providers, get()
 * resolves them, and newInstance passes the values to the helper's constructor.
 */
package mobi.garlavel.analytics.inner.helper;

import android.app.KeyguardManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion;
import mobi.garlavel.push.register.PushRegisterManager;
import mobi.garlavel.util.resources.ResourcesProvider;

/**
 * Unscoped binding: the factory caches nothing, so each get() produces a separate helper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsAnalyticsHelper_Factory implements Factory<NotificationsAnalyticsHelper> {
    private final Provider<AudioController> audioControllerProvider;
    private final Provider<NotificationBadgeCriterion> badgeCriterionProvider;
    private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;
    private final Provider<InnerEventsTracker> eventsTrackerProvider;
    /**
     * KeyguardManager is an Android system service, so the component must bind it before this
     * helper can be built.
     */
    private final Provider<KeyguardManager> keyguardManagerProvider;
    private final Provider<PushRegisterManager> pushRegisterManagerProvider;
    private final Provider<ResourcesProvider> resourcesProvider;

    /**
     * Constructor order follows the helper's parameter order, not the field order; keep create()
     * and newInstance aligned with it when a dependency changes.
     */
    public NotificationsAnalyticsHelper_Factory(Provider<KeyguardManager> provider, Provider<NotificationBadgeCriterion> provider2, Provider<PushRegisterManager> provider3, Provider<GarlaVelAppFeaturesHelper> provider4, Provider<AudioController> provider5, Provider<InnerEventsTracker> provider6, Provider<ResourcesProvider> provider7) {
        this.keyguardManagerProvider = provider;
        this.badgeCriterionProvider = provider2;
        this.pushRegisterManagerProvider = provider3;
        this.featuresHelperProvider = provider4;
        this.audioControllerProvider = provider5;
        this.eventsTrackerProvider = provider6;
        this.resourcesProvider = provider7;
    }

    @Override
    public NotificationsAnalyticsHelper get() {
        // Resolves all seven providers on every call, in argument order, and builds a fresh
        // helper; a failure in any provider aborts the whole call.
        return newInstance(this.keyguardManagerProvider.get(), this.badgeCriterionProvider.get(), this.pushRegisterManagerProvider.get(), this.featuresHelperProvider.get(), this.audioControllerProvider.get(), this.eventsTrackerProvider.get(), this.resourcesProvider.get());
    }

    public static NotificationsAnalyticsHelper_Factory create(Provider<KeyguardManager> provider, Provider<NotificationBadgeCriterion> provider2, Provider<PushRegisterManager> provider3, Provider<GarlaVelAppFeaturesHelper> provider4, Provider<AudioController> provider5, Provider<InnerEventsTracker> provider6, Provider<ResourcesProvider> provider7) {
        return new NotificationsAnalyticsHelper_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Builds the helper directly from resolved values; all seven parameter types are distinct, so
     * misordered arguments do not compile.
     */
    public static NotificationsAnalyticsHelper newInstance(KeyguardManager keyguardManager, NotificationBadgeCriterion notificationBadgeCriterion, PushRegisterManager pushRegisterManager, GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper, AudioController audioController, InnerEventsTracker innerEventsTracker, ResourcesProvider resourcesProvider) {
        return new NotificationsAnalyticsHelper(keyguardManager, notificationBadgeCriterion, pushRegisterManager, garlaVelAppFeaturesHelper, audioController, innerEventsTracker, resourcesProvider);
    }
}
