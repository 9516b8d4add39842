/*
 * Supplies TermsOfServiceOnboardingCriterion instances built from prefs, the experiments helper
 * and the store safe-mode criterion. get resolves the three providers in that order and passes the
 * results to newInstance, which calls the constructor. Nothing is cached, so each get() yields a
 * new criterion.
 */
package mobi.garlavel.onboarding.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TermsOfServiceOnboardingCriterion_Factory implements Factory<TermsOfServiceOnboardingCriterion> {
    private final Provider<Prefs> prefsProvider;
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    /**
     * StoreSafeModeCriterion comes from the gender onboarding package, so building this criterion
     * also obtains a criterion from that package.
     */
    private final Provider<StoreSafeModeCriterion> safeModeCriterionProvider;

    public TermsOfServiceOnboardingCriterion_Factory(
        Provider<Prefs> prefsProvider,
        Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
        Provider<StoreSafeModeCriterion> safeModeCriterionProvider
    ) {
        this.prefsProvider = prefsProvider;
        this.experimentsHelperProvider = experimentsHelperProvider;
        this.safeModeCriterionProvider = safeModeCriterionProvider;
    }

    @Override
    public TermsOfServiceOnboardingCriterion get() {
        // A provider that returns null is not caught; the null is handed straight to the
        // constructor.
        return newInstance(prefsProvider.get(), experimentsHelperProvider.get(), safeModeCriterionProvider.get());
    }

    public static TermsOfServiceOnboardingCriterion_Factory create(
        Provider<Prefs> prefsProvider,
        Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
        Provider<StoreSafeModeCriterion> safeModeCriterionProvider
    ) {
        return new TermsOfServiceOnboardingCriterion_Factory(prefsProvider, experimentsHelperProvider, safeModeCriterionProvider);
    }

    public static TermsOfServiceOnboardingCriterion newInstance(
        Prefs prefs,
        GarlaVelAppExperimentsHelper experimentsHelper,
        StoreSafeModeCriterion safeModeCriterion
    ) {
        return new TermsOfServiceOnboardingCriterion(prefs, experimentsHelper, safeModeCriterion);
    }
}
