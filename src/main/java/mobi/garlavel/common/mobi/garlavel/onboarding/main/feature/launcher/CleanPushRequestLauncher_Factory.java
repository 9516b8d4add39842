/*
 * Builds CleanPushRequestLauncher objects for Dagger from a CleanPushRequestCriterion and a
 * FragmentActivity, both fetched from their providers on every get call. The ActivityScope
 * metadata marks the binding for an activity-level component. The factory itself caches nothing
 * and returns a new launcher on each call.
 */
package mobi.garlavel.common.mobi.garlavel.onboarding.main.feature.launcher;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.onboarding.notifications.criterions.CleanPushRequestCriterion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class CleanPushRequestLauncher_Factory implements Factory<CleanPushRequestLauncher> {
    private final Provider<CleanPushRequestCriterion> cleanPushRequestCriterionProvider;
    private final Provider<FragmentActivity> fragmentActivityProvider;

    public CleanPushRequestLauncher_Factory(Provider<CleanPushRequestCriterion> provider, Provider<FragmentActivity> provider2) {
        this.cleanPushRequestCriterionProvider = provider;
        this.fragmentActivityProvider = provider2;
    }

    @Override // javax.inject.Provider
    public CleanPushRequestLauncher get() {
        // Arguments go to newInstance in the constructor's order, criterion first and activity
        // second; because the two provider types differ, passing them in the wrong order does not
        // compile.
        return newInstance(this.cleanPushRequestCriterionProvider.get(), this.fragmentActivityProvider.get());
    }

    public static CleanPushRequestLauncher_Factory create(Provider<CleanPushRequestCriterion> provider, Provider<FragmentActivity> provider2) {
        return new CleanPushRequestLauncher_Factory(provider, provider2);
    }

    public static CleanPushRequestLauncher newInstance(CleanPushRequestCriterion cleanPushRequestCriterion, FragmentActivity fragmentActivity) {
        return new CleanPushRequestLauncher(cleanPushRequestCriterion, fragmentActivity);
    }
}
