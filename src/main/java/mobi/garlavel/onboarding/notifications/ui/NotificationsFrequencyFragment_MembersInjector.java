/*
 * Injects a NotificationsFrequencyFragment with its controller and its onboarding screen
 * interactions. injectMembers takes one value from each provider and passes it to a static method
 * that writes the fragment field directly. This requires those fields to be visible within this
 * package.
 */
package mobi.garlavel.onboarding.notifications.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;
import mobi.garlavel.onboarding.notifications.ui.controller.NotificationsFrequencyController;

@DaggerGenerated
@QualifierMetadata
public final class NotificationsFrequencyFragment_MembersInjector implements MembersInjector<NotificationsFrequencyFragment> {
    /**
     * Neither provider is resolved at construction; both are queried on each injectMembers call.
     */
    private final Provider<NotificationsFrequencyController> controllerProvider;
    private final Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider;

    public NotificationsFrequencyFragment_MembersInjector(
        Provider<NotificationsFrequencyController> controllerProvider,
        Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider
    ) {
        this.controllerProvider = controllerProvider;
        this.onboardingScreenInteractionsProvider = onboardingScreenInteractionsProvider;
    }

    @Override
    public void injectMembers(NotificationsFrequencyFragment instance) {
        // The controller is set before the screen interactions. If the controller provider throws,
        // this call writes neither field.
        injectController(instance, controllerProvider.get());
        injectOnboardingScreenInteractions(instance, onboardingScreenInteractionsProvider.get());
    }

    public static MembersInjector<NotificationsFrequencyFragment> create(
        Provider<NotificationsFrequencyController> controllerProvider,
        Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider
    ) {
        // A new injector is built on each call; the returned injectors share nothing except the
        // providers passed in.
        return new NotificationsFrequencyFragment_MembersInjector(controllerProvider, onboardingScreenInteractionsProvider);
    }

    /**
     * A plain field write with no null check; calling it again replaces the controller the
     * fragment already holds.
     */
    @InjectedFieldSignature("mobi.garlavel.onboarding.notifications.ui.NotificationsFrequencyFragment.controller")
    public static void injectController(NotificationsFrequencyFragment instance, NotificationsFrequencyController controller) {
        instance.controller = controller;
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.notifications.ui.NotificationsFrequencyFragment.onboardingScreenInteractions")
    public static void injectOnboardingScreenInteractions(
        NotificationsFrequencyFragment instance,
        OnboardingScreenInteractions onboardingScreenInteractions
    ) {
        instance.onboardingScreenInteractions = onboardingScreenInteractions;
    }
}
