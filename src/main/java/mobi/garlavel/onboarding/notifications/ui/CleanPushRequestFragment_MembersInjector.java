/*
 * Fills the three injected fields of a CleanPushRequestFragment: onboarding screen interactions,
 * notifications-frequency analytics and prefs. injectMembers resolves one value from each provider
 * and writes it through the static inject methods. Those methods assign the fragment's fields
 * directly from this package, so the fields cannot be private.
 */
package mobi.garlavel.onboarding.notifications.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;
import mobi.garlavel.onboarding.notifications.analytics.NotificationsFrequencyAnalytics;

@DaggerGenerated
@QualifierMetadata
public final class CleanPushRequestFragment_MembersInjector implements MembersInjector<CleanPushRequestFragment> {
    /**
     * Each provider is resolved again on every injectMembers call, so injecting two fragments asks
     * each provider twice.
     */
    private final Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider;
    private final Provider<NotificationsFrequencyAnalytics> notificationsAnalyticsProvider;
    private final Provider<Prefs> prefsProvider;

    public CleanPushRequestFragment_MembersInjector(
        Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider,
        Provider<NotificationsFrequencyAnalytics> notificationsAnalyticsProvider,
        Provider<Prefs> prefsProvider
    ) {
        this.onboardingScreenInteractionsProvider = onboardingScreenInteractionsProvider;
        this.notificationsAnalyticsProvider = notificationsAnalyticsProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public void injectMembers(CleanPushRequestFragment instance) {
        // Fields are written in this order: screen interactions, then analytics, then prefs. Each
        // assignment is independent, but a provider that throws leaves the later fields unset.
        injectOnboardingScreenInteractions(instance, onboardingScreenInteractionsProvider.get());
        injectNotificationsAnalytics(instance, notificationsAnalyticsProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    /**
     * Returns the injector typed as MembersInjector, so callers depend only on the interface.
     */
    public static MembersInjector<CleanPushRequestFragment> create(
        Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider,
        Provider<NotificationsFrequencyAnalytics> notificationsAnalyticsProvider,
        Provider<Prefs> prefsProvider
    ) {
        return new CleanPushRequestFragment_MembersInjector(onboardingScreenInteractionsProvider, notificationsAnalyticsProvider, prefsProvider);
    }

    /**
     * The annotation records which fragment field this method writes. The value is stored as is,
     * with no null check, and overwrites any earlier value.
     */
    @InjectedFieldSignature("mobi.garlavel.onboarding.notifications.ui.CleanPushRequestFragment.notificationsAnalytics")
    public static void injectNotificationsAnalytics(
        CleanPushRequestFragment instance,
        NotificationsFrequencyAnalytics notificationsAnalytics
    ) {
        instance.notificationsAnalytics = notificationsAnalytics;
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.notifications.ui.CleanPushRequestFragment.onboardingScreenInteractions")
    public static void injectOnboardingScreenInteractions(
        CleanPushRequestFragment instance,
        OnboardingScreenInteractions onboardingScreenInteractions
    ) {
        instance.onboardingScreenInteractions = onboardingScreenInteractions;
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.notifications.ui.CleanPushRequestFragment.prefs")
    public static void injectPrefs(CleanPushRequestFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }
}
