/*
 * Creates CleanPushRequestCriterion objects for Dagger from an experiments helper, preferences and
 * a context. The experiments helper and context are fetched on every get call. Prefs are handed
 * over as a Lazy, so the Prefs provider is consulted only when the criterion first reads them, and
 * that value is then cached for that criterion.
 */
package mobi.garlavel.common.mobi.garlavel.onboarding.notifications.criterions;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CleanPushRequestCriterion_Factory implements Factory<CleanPushRequestCriterion> {
    private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Prefs> prefsProvider;

    /**
     * Parameters arrive as experiments helper, prefs, context, which differs from the field
     * declaration order; callers of create and of this constructor must follow this parameter
     * order.
     */
    public CleanPushRequestCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> provider, Provider<Prefs> provider2, Provider<Context> provider3) {
        this.experimentsHelperProvider = provider;
        this.prefsProvider = provider2;
        this.contextProvider = provider3;
    }

    @Override // javax.inject.Provider
    public CleanPushRequestCriterion get() {
        return newInstance(this.experimentsHelperProvider.get(), DoubleCheck.lazy(this.prefsProvider), this.contextProvider.get());
    }

    public static CleanPushRequestCriterion_Factory create(Provider<GarlaVelAppExperimentsHelper> provider, Provider<Prefs> provider2, Provider<Context> provider3) {
        return new CleanPushRequestCriterion_Factory(provider, provider2, provider3);
    }

    public static CleanPushRequestCriterion newInstance(GarlaVelAppExperimentsHelper garlaVelAppExperimentsHelper, Lazy<Prefs> lazy, Context context) {
        return new CleanPushRequestCriterion(garlaVelAppExperimentsHelper, lazy, context);
    }
}
