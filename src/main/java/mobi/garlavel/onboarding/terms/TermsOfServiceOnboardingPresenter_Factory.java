/*
 * Creates TermsOfServiceOnboardingPresenter objects from five providers: an Android Context,
 * prefs, the legal info interactor, onboarding screen interactions and the inner events tracker.
 * create wraps the providers, and get resolves them in that order and passes the values to
 * newInstance, which calls the presenter's constructor. There is no scope name in ScopeMetadata
 * and no cached field, so each get() produces a new presenter.
 */
package mobi.garlavel.onboarding.terms;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.legal.LegalInfoInteractor;
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TermsOfServiceOnboardingPresenter_Factory implements Factory<TermsOfServiceOnboardingPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<LegalInfoInteractor> legalInfoInteractorProvider;
    private final Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider;
    /**
     * InnerEventsTracker is also injected straight into TermsOfServiceOnboardingFragment. The
     * fragment and the presenter it receives therefore each get a tracker from a provider of the
     * same type.
     */
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

    public TermsOfServiceOnboardingPresenter_Factory(
        Provider<Context> contextProvider,
        Provider<Prefs> prefsProvider,
        Provider<LegalInfoInteractor> legalInfoInteractorProvider,
        Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider,
        Provider<InnerEventsTracker> innerEventsTrackerProvider
    ) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.legalInfoInteractorProvider = legalInfoInteractorProvider;
        this.onboardingScreenInteractionsProvider = onboardingScreenInteractionsProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    }

    @Override
    public TermsOfServiceOnboardingPresenter get() {
        // All five providers are resolved before the constructor runs; if a later provider fails,
        // the values already fetched from earlier ones are discarded.
        return newInstance(
            contextProvider.get(),
            prefsProvider.get(),
            legalInfoInteractorProvider.get(),
            onboardingScreenInteractionsProvider.get(),
            innerEventsTrackerProvider.get()
        );
    }

    public static TermsOfServiceOnboardingPresenter_Factory create(
        Provider<Context> contextProvider,
        Provider<Prefs> prefsProvider,
        Provider<LegalInfoInteractor> legalInfoInteractorProvider,
        Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider,
        Provider<InnerEventsTracker> innerEventsTrackerProvider
    ) {
        // Holds references to the providers only; no dependency is resolved until get() is called.
        return new TermsOfServiceOnboardingPresenter_Factory(
            contextProvider,
            prefsProvider,
            legalInfoInteractorProvider,
            onboardingScreenInteractionsProvider,
            innerEventsTrackerProvider
        );
    }

    /**
     * Every argument is forwarded unchecked to the presenter's constructor, in the same order that
     * get() uses.
     */
    public static TermsOfServiceOnboardingPresenter newInstance(
        Context context,
        Prefs prefs,
        LegalInfoInteractor legalInfoInteractor,
        OnboardingScreenInteractions onboardingScreenInteractions,
        InnerEventsTracker innerEventsTracker
    ) {
        return new TermsOfServiceOnboardingPresenter(
            context,
            prefs,
            legalInfoInteractor,
            onboardingScreenInteractions,
            innerEventsTracker
        );
    }
}
