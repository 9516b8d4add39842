/*
 * Builds InterstitialOnButtonCriterion objects for Dagger. create wraps a provider of the
 * experiments helper, and each get() pulls a helper from that provider and hands it to
 * newInstance, which calls the criterion's constructor. Nothing is kept between calls, so every
 * get() returns a new criterion.
 */
package mobi.garlavel.interstitial.onbutton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterstitialOnButtonCriterion_Factory implements Factory<InterstitialOnButtonCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    public InterstitialOnButtonCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider) {
        this.experimentsHelperProvider = provider;
    }

    @Override // javax.inject.Provider
    public InterstitialOnButtonCriterion get() {
        return newInstance(this.experimentsHelperProvider.get());
    }

    public static InterstitialOnButtonCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider) {
        return new InterstitialOnButtonCriterion_Factory(provider);
    }

    /**
     * Static entry for callers that already hold an experiments helper. It skips the provider and
     * adds no null check, so whatever is passed goes straight to the constructor.
     */
    public static InterstitialOnButtonCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        return new InterstitialOnButtonCriterion(garlaVelAppExperimentsHelper);
    }
}
