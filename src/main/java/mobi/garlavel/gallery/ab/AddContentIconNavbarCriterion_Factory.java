/*
 * Builds AddContentIconNavbarCriterion within the fragment scope from the experiments helper and a
 * Fragment. get() resolves both providers and passes them positionally to newInstance, which calls
 * the constructor. Because one dependency is a Fragment, this criterion can only be obtained where
 * a Fragment binding exists.
 */
package mobi.garlavel.gallery.ab;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
public final class AddContentIconNavbarCriterion_Factory implements Factory<AddContentIconNavbarCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    /**
     * Supplies the fragment whose scope this criterion lives in.
     */
    private final Provider<Fragment> fragmentProvider;

    public AddContentIconNavbarCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider, Provider<Fragment> provider2) {
        this.experimentsHelperProvider = provider;
        this.fragmentProvider = provider2;
    }

    public static AddContentIconNavbarCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider, Provider<Fragment> provider2) {
        return new AddContentIconNavbarCriterion_Factory(provider, provider2);
    }

    public static AddContentIconNavbarCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, Fragment fragment) {
        return new AddContentIconNavbarCriterion(garlaVelAppExperimentsHelper, fragment);
    }

    @Override // javax.inject.Provider
    public AddContentIconNavbarCriterion get() {
        // The experiments helper is resolved before the fragment; both are fetched on every call.
        return newInstance(this.experimentsHelperProvider.get(), this.fragmentProvider.get());
    }
}
