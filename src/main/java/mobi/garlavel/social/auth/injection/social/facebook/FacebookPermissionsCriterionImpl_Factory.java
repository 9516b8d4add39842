/*
 * Builds FacebookPermissionsCriterionImpl objects for dependency injection, passing each one the
 * GarlaVelAppFeaturesHelper taken from the stored provider.
 */
package mobi.garlavel.social.auth.injection.social.facebook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FacebookPermissionsCriterionImpl_Factory implements Factory<FacebookPermissionsCriterionImpl> {
    /**
     * The factory asks for a helper only when get() runs, not when the factory is built.
     */
    private final Provider<GarlaVelAppFeaturesHelper> helperProvider;

    public FacebookPermissionsCriterionImpl_Factory(
            Provider<GarlaVelAppFeaturesHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public FacebookPermissionsCriterionImpl get() {
        // Makes a new criterion on every call and caches nothing, so two calls give two distinct
        // objects whose helpers come from two provider lookups.
        return newInstance(helperProvider.get());
    }

    public static FacebookPermissionsCriterionImpl_Factory create(
            Provider<GarlaVelAppFeaturesHelper> helperProvider) {
        return new FacebookPermissionsCriterionImpl_Factory(helperProvider);
    }

    public static FacebookPermissionsCriterionImpl newInstance(GarlaVelAppFeaturesHelper helper) {
        return new FacebookPermissionsCriterionImpl(helper);
    }
}
