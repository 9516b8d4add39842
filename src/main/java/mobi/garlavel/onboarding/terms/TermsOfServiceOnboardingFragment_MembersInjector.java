/*
 * Sets the two injected fields of a TermsOfServiceOnboardingFragment: the inner events tracker and
 * the terms-of-service presenter. injectMembers resolves each provider once per call and writes
 * the values through static methods that assign the fields directly. The fragment must therefore
 * expose those fields at package level or wider.
 */
package mobi.garlavel.onboarding.terms;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;

@DaggerGenerated
@QualifierMetadata
public final class TermsOfServiceOnboardingFragment_MembersInjector implements MembersInjector<TermsOfServiceOnboardingFragment> {
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    /**
     * The presenter provider is asked for a value on every injection, so whether two fragments
     * share a presenter depends on how that provider is bound.
     */
    private final Provider<TermsOfServiceOnboardingPresenter> termsOfServiceOnboardingPresenterProvider;

    public TermsOfServiceOnboardingFragment_MembersInjector(
        Provider<InnerEventsTracker> innerEventsTrackerProvider,
        Provider<TermsOfServiceOnboardingPresenter> termsOfServiceOnboardingPresenterProvider
    ) {
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.termsOfServiceOnboardingPresenterProvider = termsOfServiceOnboardingPresenterProvider;
    }

    @Override
    public void injectMembers(TermsOfServiceOnboardingFragment instance) {
        // The tracker is written before the presenter. The two writes do not depend on each other,
        // but if the tracker provider throws, the presenter field stays unset.
        injectInnerEventsTracker(instance, innerEventsTrackerProvider.get());
        injectTermsOfServiceOnboardingPresenter(instance, termsOfServiceOnboardingPresenterProvider.get());
    }

    public static MembersInjector<TermsOfServiceOnboardingFragment> create(
        Provider<InnerEventsTracker> innerEventsTrackerProvider,
        Provider<TermsOfServiceOnboardingPresenter> termsOfServiceOnboardingPresenterProvider
    ) {
        return new TermsOfServiceOnboardingFragment_MembersInjector(innerEventsTrackerProvider, termsOfServiceOnboardingPresenterProvider);
    }

    @InjectedFieldSignature("mobi.garlavel.onboarding.terms.TermsOfServiceOnboardingFragment.innerEventsTracker")
    public static void injectInnerEventsTracker(
        TermsOfServiceOnboardingFragment instance,
        InnerEventsTracker innerEventsTracker
    ) {
        instance.innerEventsTracker = innerEventsTracker;
    }

    /**
     * Writes the presenter reference as given, replacing any earlier one, with no null check.
     */
    @InjectedFieldSignature("mobi.garlavel.onboarding.terms.TermsOfServiceOnboardingFragment.termsOfServiceOnboardingPresenter")
    public static void injectTermsOfServiceOnboardingPresenter(
        TermsOfServiceOnboardingFragment instance,
        TermsOfServiceOnboardingPresenter termsOfServiceOnboardingPresenter
    ) {
        instance.termsOfServiceOnboardingPresenter = termsOfServiceOnboardingPresenter;
    }
}
