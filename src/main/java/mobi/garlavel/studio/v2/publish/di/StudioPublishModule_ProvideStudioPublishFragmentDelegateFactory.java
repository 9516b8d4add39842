/*
 * Builds the publish screen's fragment delegate by passing a fragment and a redesign criterion,
 * both fetched at once, to the module's provide method, together with lazy handles to the
 * schedule, V1 and V2 delegates. Each get() fetches the fragment and then the criterion, wraps the
 * three delegate providers in DoubleCheck.lazy without calling them, and delegates to the static
 * provideStudioPublishFragmentDelegate. That static method calls the module and rejects a null
 * result. The factory keeps no cache of its own. The FragmentScope named in ScopeMetadata is only
 * recorded here and is not enforced by this class.
 */
package mobi.garlavel.studio.v2.publish.di;

import androidx.fragment.app.Fragment;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.publish.PublishFragmentRedesignCriterion;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentDelegate;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentScheduleDelegate;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentV1Delegate;
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentV2Delegate;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
public final class StudioPublishModule_ProvideStudioPublishFragmentDelegateFactory implements Factory<StudioPublishFragmentDelegate> {
    // Module instance that does the actual building; it is shared by every get() call, so any
    // state it holds carries over between calls.
    private final StudioPublishModule module;

    private final Provider<Fragment> fragmentProvider;

    // The criterion is fetched on every get() and passed as a plain value, unlike the three
    // delegate providers, which are only wrapped.
    private final Provider<PublishFragmentRedesignCriterion> criterionProvider;

    private final Provider<StudioPublishFragmentScheduleDelegate> scheduleDelegateProvider;

    private final Provider<StudioPublishFragmentV1Delegate> v1DelegateProvider;

    private final Provider<StudioPublishFragmentV2Delegate> v2DelegateProvider;

    public StudioPublishModule_ProvideStudioPublishFragmentDelegateFactory(
        StudioPublishModule module, Provider<Fragment> fragmentProvider,
        Provider<PublishFragmentRedesignCriterion> criterionProvider,
        Provider<StudioPublishFragmentScheduleDelegate> scheduleDelegateProvider,
        Provider<StudioPublishFragmentV1Delegate> v1DelegateProvider,
        Provider<StudioPublishFragmentV2Delegate> v2DelegateProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.criterionProvider = criterionProvider;
        this.scheduleDelegateProvider = scheduleDelegateProvider;
        this.v1DelegateProvider = v1DelegateProvider;
        this.v2DelegateProvider = v2DelegateProvider;
    }

    @Override
    public StudioPublishFragmentDelegate get() {
        // The arguments are evaluated left to right: the fragment first, then the criterion. The
        // three DoubleCheck.lazy wrappers call no provider here. Each wrapped provider runs at
        // most once, on the first get() of its Lazy, and that value is then memoized. A delegate
        // the module never asks for is therefore never constructed. Each call to this get() makes
        // fresh Lazy wrappers, so results are not shared between calls.
        return provideStudioPublishFragmentDelegate(module, fragmentProvider.get(), criterionProvider.get(), DoubleCheck.lazy(scheduleDelegateProvider), DoubleCheck.lazy(v1DelegateProvider), DoubleCheck.lazy(v2DelegateProvider));
    }

    // Static entry point for wiring; it only stores the providers, and none of them is invoked
    // until get() runs.
    public static StudioPublishModule_ProvideStudioPublishFragmentDelegateFactory create(
        StudioPublishModule module, Provider<Fragment> fragmentProvider,
        Provider<PublishFragmentRedesignCriterion> criterionProvider,
        Provider<StudioPublishFragmentScheduleDelegate> scheduleDelegateProvider,
        Provider<StudioPublishFragmentV1Delegate> v1DelegateProvider,
        Provider<StudioPublishFragmentV2Delegate> v2DelegateProvider) {
        return new StudioPublishModule_ProvideStudioPublishFragmentDelegateFactory(module, fragmentProvider, criterionProvider, scheduleDelegateProvider, v1DelegateProvider, v2DelegateProvider);
    }

    public static StudioPublishFragmentDelegate provideStudioPublishFragmentDelegate(
        StudioPublishModule instance, Fragment fragment,
        PublishFragmentRedesignCriterion criterion,
        Lazy<StudioPublishFragmentScheduleDelegate> scheduleDelegate,
        Lazy<StudioPublishFragmentV1Delegate> v1Delegate,
        Lazy<StudioPublishFragmentV2Delegate> v2Delegate) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null delegate.
        return Preconditions.checkNotNullFromProvides(instance.provideStudioPublishFragmentDelegate(fragment, criterion, scheduleDelegate, v1Delegate, v2Delegate));
    }
}
