/*
 * Builds MarkAllAsReadCriterion from the experiments helper alone. get() resolves the helper and
 * passes it to newInstance, which calls the constructor.
 */
package mobi.garlavel.gallery.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MarkAllAsReadCriterion_Factory implements Factory<MarkAllAsReadCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    public MarkAllAsReadCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider) {
        this.experimentsHelperProvider = provider;
    }

    public static MarkAllAsReadCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider) {
        return new MarkAllAsReadCriterion_Factory(provider);
    }

    public static MarkAllAsReadCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper) {
        return new MarkAllAsReadCriterion(garlaVelAppExperimentsHelper);
    }

    @Override // javax.inject.Provider
    public MarkAllAsReadCriterion get() {
        // Each call resolves the helper and builds a new criterion.
        return newInstance(this.experimentsHelperProvider.get());
    }
}
