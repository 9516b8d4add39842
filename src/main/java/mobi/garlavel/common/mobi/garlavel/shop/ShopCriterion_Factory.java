/*
 * Builds ShopCriterion objects for Dagger from an experiments helper and a StoreSafeModeCriterion,
 * both requested from their providers on each get call. The result is a new criterion every time;
 * the Reusable metadata leaves any caching to the component.
 */
package mobi.garlavel.common.mobi.garlavel.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class ShopCriterion_Factory implements Factory<ShopCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    private final Provider<StoreSafeModeCriterion> storeSafeModeCriterionProvider;

    public ShopCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider, Provider<StoreSafeModeCriterion> provider2) {
        this.experimentsHelperProvider = provider;
        this.storeSafeModeCriterionProvider = provider2;
    }

    @Override // javax.inject.Provider
    public ShopCriterion get() {
        // Java evaluates these arguments left to right, so the experiments helper is obtained
        // before the safe-mode criterion, and an exception from the first provider means the
        // second is never asked.
        return newInstance(this.experimentsHelperProvider.get(), this.storeSafeModeCriterionProvider.get());
    }

    public static ShopCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider, Provider<StoreSafeModeCriterion> provider2) {
        return new ShopCriterion_Factory(provider, provider2);
    }

    /**
     * A static entry point that a component can call with ready instances, skipping the providers.
     */
    public static ShopCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, StoreSafeModeCriterion storeSafeModeCriterion) {
        return new ShopCriterion(garlaVelAppExperimentsHelper, storeSafeModeCriterion);
    }
}
