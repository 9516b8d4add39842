/*
 * Supplies TiramisuPermissionHelper objects for Dagger from preferences, an events tracker and a
 * CleanPushRequestCriterion. Each is drawn from its provider when get is called and passed
 * straight to the constructor. The Singleton scope metadata marks the binding for a component to
 * keep one helper, while this factory itself builds a new helper on each get call.
 */
package mobi.garlavel.common.mobi.garlavel.permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.common.mobi.garlavel.onboarding.notifications.criterions.CleanPushRequestCriterion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TiramisuPermissionHelper_Factory implements Factory<TiramisuPermissionHelper> {
    private final Provider<Prefs> prefsProvider;
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<CleanPushRequestCriterion> cleanPushRequestCriterionProvider;

    public TiramisuPermissionHelper_Factory(Provider<Prefs> provider, Provider<InnerEventsTracker> provider2, Provider<CleanPushRequestCriterion> provider3) {
        this.prefsProvider = provider;
        this.innerEventsTrackerProvider = provider2;
        this.cleanPushRequestCriterionProvider = provider3;
    }

    @Override // javax.inject.Provider
    public TiramisuPermissionHelper get() {
        // None of the three dependencies is wrapped as Lazy, so all three providers are invoked
        // before the helper is constructed, including whatever the criterion's own provider needs
        // in order to build it.
        return newInstance(this.prefsProvider.get(), this.innerEventsTrackerProvider.get(), this.cleanPushRequestCriterionProvider.get());
    }

    public static TiramisuPermissionHelper_Factory create(Provider<Prefs> provider, Provider<InnerEventsTracker> provider2, Provider<CleanPushRequestCriterion> provider3) {
        return new TiramisuPermissionHelper_Factory(provider, provider2, provider3);
    }

    public static TiramisuPermissionHelper newInstance(Prefs prefs, InnerEventsTracker innerEventsTracker, CleanPushRequestCriterion cleanPushRequestCriterion) {
        return new TiramisuPermissionHelper(prefs, innerEventsTracker, cleanPushRequestCriterion);
    }
}
