/*
 * Builds the dependency component that injects StudioLoadingDialogFragment. factory() returns a
 * creator that rejects null app or activity dependency objects and pairs them with a new
 * StudioLoaderModule. inject then constructs a StudioLoadingDelegate through the module from two
 * sources: a StudioRestrictionProvider made from the app dependencies' Retrofit, and the
 * navigator, challenges criterion and studio criterion from the activity dependencies. No result
 * is cached, so each inject call builds a new delegate and restriction provider.
 */
package mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioLoadingDelegate;
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioLoadingDialogFragment;
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioLoadingDialogFragment_MembersInjector;
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioRestrictionProvider;

@DaggerGenerated
public final class DaggerStudioLoaderFragmentComponent {
  /**
   * Not instantiable; factory() is the only way in.
   */
  private DaggerStudioLoaderFragmentComponent() {
  }

  public static StudioLoaderFragmentComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements StudioLoaderFragmentComponent.Factory {
    @Override
    public StudioLoaderFragmentComponent create(StudioLoaderAppDependencies appDependencies,
        StudioLoaderActivityDependencies activityDependencies) {
      // Failing here reports a missing dependency object when the component is created, instead of
      // at the first inject.
      Preconditions.checkNotNull(appDependencies);
      Preconditions.checkNotNull(activityDependencies);
      return new StudioLoaderFragmentComponentImpl(new StudioLoaderModule(), appDependencies, activityDependencies);
    }
  }

  private static final class StudioLoaderFragmentComponentImpl implements StudioLoaderFragmentComponent {
    private final StudioLoaderAppDependencies appDependencies;

    private final StudioLoaderActivityDependencies activityDependencies;

    private final StudioLoaderModule studioLoaderModule;

    private final StudioLoaderFragmentComponentImpl studioLoaderFragmentComponentImpl = this;

    private StudioLoaderFragmentComponentImpl(StudioLoaderModule studioLoaderModule,
        StudioLoaderAppDependencies appDependencies,
        StudioLoaderActivityDependencies activityDependencies) {
      this.appDependencies = appDependencies;
      this.activityDependencies = activityDependencies;
      this.studioLoaderModule = studioLoaderModule;
    }

    @Override
    public void inject(StudioLoadingDialogFragment studioLoadingDialogFragment) {
      injectStudioLoadingDialogFragment(studioLoadingDialogFragment);
    }

    /**
     * The instance is returned only for chaining; inject discards it.
     */
    @CanIgnoreReturnValue
    private StudioLoadingDialogFragment injectStudioLoadingDialogFragment(
        StudioLoadingDialogFragment instance) {
      StudioLoadingDialogFragment_MembersInjector.injectStudioLoadingDelegate(instance, studioLoadingDelegate());
      return instance;
    }

    private StudioLoadingDelegate studioLoadingDelegate() {
      // checkNotNullFromComponent throws a NullPointerException when an activity dependency getter
      // returns null, so a null value fails before it reaches the module.
      return StudioLoaderModule_ProvideLoaderDelegateFactory.provideLoaderDelegate(studioLoaderModule, studioRestrictionProvider(), Preconditions.checkNotNullFromComponent(activityDependencies.getStudioNavigator()), Preconditions.checkNotNullFromComponent(activityDependencies.getChallengesCriterion()), Preconditions.checkNotNullFromComponent(activityDependencies.getStudioCriterion()));
    }

    private StudioRestrictionProvider studioRestrictionProvider() {
      // Built afresh on every call from the app-level Retrofit; the module method decides how the
      // restriction source uses it.
      return StudioLoaderModule_ProvideStudioOpenRestrictionDataSourceFactory.provideStudioOpenRestrictionDataSource(studioLoaderModule, Preconditions.checkNotNullFromComponent(appDependencies.getRetrofit()));
    }
  }
}
