/*
 * Creates ProfileNativeSharingCriterion objects for Dagger by passing the single
 * GarlaVelAppExperimentsHelper taken from the provider into the constructor. Each get call asks
 * the provider again and makes a new criterion; the Reusable scope metadata lets a component cache
 * one without a strict single-instance guarantee.
 */
package mobi.garlavel.common.mobi.garlavel.profile.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class ProfileNativeSharingCriterion_Factory implements Factory<ProfileNativeSharingCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    public ProfileNativeSharingCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider) {
        this.experimentsHelperProvider = provider;
    }

    @Override // javax.inject.Provider
    public ProfileNativeSharingCriterion get() {
        // The helper is fetched eagerly here, so a failure in its provider surfaces when the
        // criterion is built rather than when it is first used.
        return newInstance(this.experimentsHelperProvider.get());
    }

    public static ProfileNativeSharingCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider) {
        return new ProfileNativeSharingCriterion_Factory(provider);
    }

    public static ProfileNativeSharingCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        return new ProfileNativeSharingCriterion(garlaVelAppExperimentsHelper);
    }
}
