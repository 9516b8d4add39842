/*
 * Dagger component that fills the injectable members of a BanContentFragment from a
 * BanContentDependencies object and the host Activity. factory() returns a Factory whose create
 * rejects a null dependencies or activity before building the component, so later steps use both
 * without further checks. inject sets the fragment's view-model factory from the dependencies. It
 * also gives the fragment a BanContentViewController built from the activity plus a colors-array
 * provider.
 */
package mobi.garlavel.common.mobi.garlavel.bans.di;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import mobi.garlavel.bans.user.BanContentFragment;
import mobi.garlavel.bans.user.BanContentFragment_MembersInjector;
import mobi.garlavel.bans.user.BanContentViewController;

@DaggerGenerated
public final class DaggerBanContentComponent {
  private DaggerBanContentComponent() {
  }

  public static BanContentComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BanContentComponent.Factory {
    @Override
    public BanContentComponent create(BanContentDependencies dependencies, Activity activity) {
      // Null arguments fail here, at creation, rather than later during inject.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(activity);
      return new BanContentComponentImpl(dependencies, activity);
    }
  }

  private static final class BanContentComponentImpl implements BanContentComponent {
    private final BanContentDependencies dependencies;

    private final BanContentComponentImpl component = this;

    private final Activity activity;

    private BanContentComponentImpl(BanContentDependencies dependencies, Activity activityParam) {
      this.dependencies = dependencies;
      this.activity = activityParam;
    }

    @Override
    public void inject(BanContentFragment fragment) {
      injectBanContentFragment(fragment);
    }

    @CanIgnoreReturnValue
    private BanContentFragment injectBanContentFragment(BanContentFragment instance) {
      // Each getter on dependencies is read at injection time. A null result throws through
      // checkNotNullFromComponent instead of being stored in the fragment.
      BanContentFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(dependencies.getViewModelProviderFactory()));
      BanContentFragment_MembersInjector.injectBanContentViewController(instance, banContentViewController());
      return instance;
    }

    /**
     * Not cached: every call, and so every injected fragment, gets its own controller tied to this
     * component's activity.
     */
    private BanContentViewController banContentViewController() {
      return new BanContentViewController(activity, Preconditions.checkNotNullFromComponent(dependencies.getDefaultColorsArrayProvider()));
    }
  }
}
