/*
 * Wires the object graph for the content-picking screen and fills StudioContentChoiceFragment's
 * injected fields. factory().create() checks its three inputs and builds StudioPickComponentImpl,
 * whose constructor runs initialize() to set up the provider fields before inject() can read them.
 * ToolbarController, FragmentViewStatesHolderImpl and MediaContentChoiceInteractions are memoised
 * with DoubleCheck, so they are shared for the life of one component. Every other object is
 * rebuilt on each call of its private builder method. Everything outside this graph comes from
 * StudioPickDependencies, and each getter result is checked for null when it is used.
 */
package mobi.garlavel.studio.v2.pick.di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalyticsMapper_Factory;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.arch.view.Presenter;
import mobi.garlavel.arch.view.commons.FakePresenter_Factory;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl_Factory;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarController_Factory;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController;
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer;
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions;
import mobi.garlavel.studio.v2.onboarding.criterion.StudioOnboardingCriterion;
import mobi.garlavel.studio.v2.onboarding.criterion.StudioOnboardingCriterion_Factory;
import mobi.garlavel.studio.v2.onboarding.di.StudioOnboardingModule;
import mobi.garlavel.studio.v2.onboarding.di.StudioOnboardingModule_ProvideStudioOnboardingPresenterFactory;
import mobi.garlavel.studio.v2.onboarding.presenter.StudioOnboardingPresenter;
import mobi.garlavel.studio.v2.onboarding.presenter.StudioOnboardingPresenter_Factory;
import mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment;
import mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment_MembersInjector;
import mobi.garlavel.studio.v2.pick.main.interactions.StudioContentChoiceInteractions;
import mobi.garlavel.studio.v2.pick.main.presenter.StudioContentChoiceToolbarPresenter;
import mobi.garlavel.studio.v2.pick.storage.filter.presenter.StudioStorageFilterPresenter;
import mobi.garlavel.studio.v2.pick.storage.folders.adapter.StorageFoldersAdapterFactory;
import mobi.garlavel.studio.v2.pick.storage.folders.adapter.StorageFoldersItemViewBinder;
import mobi.garlavel.studio.v2.pick.storage.folders.presenter.StudioStorageFoldersPresenter;
import mobi.garlavel.studio.v2.pick.storage.main.interactions.FolderChoiceInteractions;
import mobi.garlavel.studio.v2.pick.storage.main.interactions.MediaContentChoiceInteractions;
import mobi.garlavel.studio.v2.pick.storage.main.interactions.MediaContentChoiceInteractions_Factory;
import mobi.garlavel.studio.v2.pick.storage.main.presenter.StudioStorageContentPresenter;
import mobi.garlavel.studio.v2.pick.storage.main.provider.StorageContentProvider;
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel;
import mobi.garlavel.studio.v2.pick.storage.tiles.adapter.StorageContentAdapterFactory;
import mobi.garlavel.studio.v2.pick.storage.tiles.adapter.StorageContentEmptyViewBinder;
import mobi.garlavel.studio.v2.pick.storage.tiles.adapter.StorageContentItemViewBinder;
import mobi.garlavel.studio.v2.pick.storage.tiles.adapter.StorageContentPermissionViewBinder;
import mobi.garlavel.studio.v2.pick.storage.tiles.adapter.StorageContentProgressViewBinder;
import mobi.garlavel.studio.v2.pick.storage.tiles.presenter.StudioStorageContentTilesPresenter;
import mobi.garlavel.studio.v2.pick.storage.tiles.viewmodel.StudioStorageTilesViewModel;

@DaggerGenerated
public final class DaggerStudioPickComponent {
  private DaggerStudioPickComponent() {
  }

  /**
   * Returns a new stateless factory on every call; all state lives in the component it creates.
   */
  public static StudioPickComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements StudioPickComponent.Factory {
    @Override
    public StudioPickComponent create(StudioPickDependencies dependencies,
        AppCompatActivity activity, Fragment fragment) {
      // Fails fast with a NullPointerException before any wiring starts, so a component never
      // holds a null input.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(fragment);
      // Both modules are created here with no arguments, so the caller cannot supply module state.
      return new StudioPickComponentImpl(new StudioPickModule(), new StudioOnboardingModule(), dependencies, activity, fragment);
    }
  }

  private static final class StudioPickComponentImpl implements StudioPickComponent {
    private final StudioPickDependencies dependencies;

    private final AppCompatActivity activity;

    private final StudioPickComponentImpl studioPickComponentImpl = this;

    /**
     * Kept as a field because onboardingPresenter() calls the module after construction.
     * StudioPickModule, by contrast, is captured only by the factories built in initialize().
     */
    private final StudioOnboardingModule studioOnboardingModule;

    /**
     * The provider fields are assigned once in initialize(), which the constructor calls, so they
     * are set before inject() can reach them.
     */
    private Provider<AppCompatActivity> activityProvider;

    private Provider<ToolbarController> toolbarControllerProvider;

    private Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private Provider<Fragment> fragmentProvider;

    private Provider<StudioStorageViewModel> studioStorageViewModelProvider;

    private Provider<MediaContentChoiceInteractions> mediaContentChoiceInteractionsProvider;

    private Provider<StudioStorageTilesViewModel> studioStorageTilesViewModelProvider;

    private Provider<Context> contextProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<StudioOnboardingCriterion> studioOnboardingCriterionProvider;

    private Provider<StudioOnboardingPresenter> studioOnboardingPresenterProvider;

    private StudioPickComponentImpl(StudioPickModule studioPickModuleParam,
        StudioOnboardingModule studioOnboardingModuleParam, StudioPickDependencies dependenciesParam,
        AppCompatActivity activityParam, Fragment fragmentParam) {
      this.dependencies = dependenciesParam;
      this.activity = activityParam;
      this.studioOnboardingModule = studioOnboardingModuleParam;
      initialize(studioPickModuleParam, studioOnboardingModuleParam, dependenciesParam, activityParam, fragmentParam);
    }

    private void initialize(final StudioPickModule studioPickModuleParam,
        final StudioOnboardingModule studioOnboardingModuleParam,
        final StudioPickDependencies dependenciesParam, final AppCompatActivity activityParam,
        final Fragment fragmentParam) {
      // InstanceFactory always hands back the same activity object.
      this.activityProvider = InstanceFactory.create(activityParam);
      // DoubleCheck.provider builds the ToolbarController on the first get() and returns that same
      // instance afterwards, so every injection from this component shares it.
      this.toolbarControllerProvider = DoubleCheck.provider(ToolbarController_Factory.create(activityProvider));
      this.fragmentViewStatesHolderProvider = DoubleCheck.provider(FragmentViewStatesHolderImpl_Factory.create());
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Not memoised, so each get() asks the module again. Presenters receive it through
      // DoubleCheck.lazy, so each one resolves it at most once.
      this.studioStorageViewModelProvider = StudioPickModule_ProvideStudioStorageViewModelFactory.create(studioPickModuleParam, fragmentProvider);
      // Memoised so that StorageContentItemViewBinder and StudioStorageContentPresenter both
      // receive the same MediaContentChoiceInteractions instance.
      this.mediaContentChoiceInteractionsProvider = DoubleCheck.provider(MediaContentChoiceInteractions_Factory.create());
      this.studioStorageTilesViewModelProvider = StudioPickModule_ProvideStudioStorageTilesViewModelFactory.create(studioPickModuleParam, fragmentProvider);
      // These read the dependencies on every get() rather than capturing a value now.
      this.contextProvider = new ContextProvider(dependenciesParam);
      this.prefsProvider = new PrefsProvider(dependenciesParam);
      // Unscoped, so each StudioOnboardingPresenter gets a new criterion. onboardingPresenter()
      // builds its own criterion through studioOnboardingCriterion(), so the module and the real
      // presenter hold different criterion instances.
      this.studioOnboardingCriterionProvider = StudioOnboardingCriterion_Factory.create(prefsProvider);
      this.studioOnboardingPresenterProvider = StudioOnboardingPresenter_Factory.create(contextProvider, studioOnboardingCriterionProvider, prefsProvider);
    }

    @CanIgnoreReturnValue
    private StudioContentChoiceFragment injectStudioContentChoiceFragment(
        StudioContentChoiceFragment instance) {
      // Fills the NewToolbarFragment fields first, then the fragment's own presenters. Each
      // presenter method builds a new object, while the toolbar controller and view-states holder
      // are the shared memoised ones.
      NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
      NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
      StudioContentChoiceFragment_MembersInjector.injectStudioContentChoiceToolbarPresenter(instance, studioContentChoiceToolbarPresenter());
      StudioContentChoiceFragment_MembersInjector.injectStudioStorageContentPresenter(instance, studioStorageContentPresenter());
      StudioContentChoiceFragment_MembersInjector.injectStudioStorageContentTilesPresenter(instance, studioStorageContentTilesPresenter());
      StudioContentChoiceFragment_MembersInjector.injectStudioStorageFoldersPresenter(instance, studioStorageFoldersPresenter());
      StudioContentChoiceFragment_MembersInjector.injectStudioStorageFilterPresenter(instance, studioStorageFilterPresenter());
      StudioContentChoiceFragment_MembersInjector.injectStudioOnboardingPresenter(instance, onboardingPresenter());
      return instance;
    }

    private FolderChoiceInteractions folderChoiceInteractions() {
      // The lazy defers looking up the storage view model until the interactions first need it.
      return new FolderChoiceInteractions(DoubleCheck.lazy(studioStorageViewModelProvider));
    }

    private InnerEventsTracker innerEventsTracker() {
      // Each call builds a new tracker with a new mapper; checkNotNullFromComponent throws if the
      // dependencies return null for inner stat or connectivity monitor.
      return new InnerEventsTracker(Preconditions.checkNotNullFromComponent(dependencies.getInnerStat()), InnerAnalyticsMapper_Factory.newInstance(), Preconditions.checkNotNullFromComponent(dependencies.getConnectivityMonitor()));
    }

    private Presenter onboardingPresenter() {
      // FakePresenter_Factory.create() and the lazy wrappers are new on each call, so the fake
      // presenter is only built if the module asks for it.
      return StudioOnboardingModule_ProvideStudioOnboardingPresenterFactory.provideStudioOnboardingPresenter(studioOnboardingModule, studioOnboardingCriterion(), DoubleCheck.lazy(studioOnboardingPresenterProvider), DoubleCheck.lazy(FakePresenter_Factory.create()));
    }

    private RequestErrorConsumer requestErrorConsumer() {
      return new RequestErrorConsumer(Preconditions.checkNotNullFromComponent(dependencies.getContext()), Preconditions.checkNotNullFromComponent(dependencies.getGson()), Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppFeaturesHelper()));
    }

    private StorageContentAdapterFactory storageContentAdapterFactory() {
      // Of the four binders, only the item binder takes a dependency, namely the shared
      // MediaContentChoiceInteractions.
      return new StorageContentAdapterFactory(new StorageContentPermissionViewBinder(), storageContentItemViewBinder(), new StorageContentProgressViewBinder(), new StorageContentEmptyViewBinder());
    }

    private StorageContentItemViewBinder storageContentItemViewBinder() {
      return new StorageContentItemViewBinder(mediaContentChoiceInteractionsProvider.get());
    }

    private StorageContentProvider storageContentProvider() {
      return new StorageContentProvider(Preconditions.checkNotNullFromComponent(dependencies.getContext()), studioRestrictionsController());
    }

    private StorageFoldersAdapterFactory storageFoldersAdapterFactory() {
      return new StorageFoldersAdapterFactory(storageFoldersItemViewBinder());
    }

    private StorageFoldersItemViewBinder storageFoldersItemViewBinder() {
      // Each folders binder gets its own FolderChoiceInteractions with its own lazy view-model
      // handle.
      return new StorageFoldersItemViewBinder(folderChoiceInteractions());
    }

    private StudioAnalyticsManager studioAnalyticsManager() {
      // Builds a new tracker and manager on every call, so callers never share an analytics
      // manager.
      return new StudioAnalyticsManager(innerEventsTracker(), Preconditions.checkNotNullFromComponent(dependencies.getStudioCriterion()));
    }

    private StudioBackInteractions studioBackInteractions() {
      // Uses the stored activity directly instead of going through activityProvider; both hold the
      // same object.
      return new StudioBackInteractions(activity);
    }

    private StudioContentChoiceInteractions studioContentChoiceInteractions() {
      // Like every consumer of studioAnalyticsManager(), this gets its own manager.
      return new StudioContentChoiceInteractions(activity, studioAnalyticsManager(), Preconditions.checkNotNullFromComponent(dependencies.getRootNavigationController()));
    }

    private StudioContentChoiceToolbarPresenter studioContentChoiceToolbarPresenter() {
      return new StudioContentChoiceToolbarPresenter(Preconditions.checkNotNullFromComponent(dependencies.getContext()), Preconditions.checkNotNullFromComponent(dependencies.getRxActivityResultManager()), Preconditions.checkNotNullFromComponent(dependencies.getStudioCriterion()), DoubleCheck.lazy(studioStorageViewModelProvider), studioBackInteractions());
    }

    private StudioErrorConsumer studioErrorConsumer() {
      return new StudioErrorConsumer(requestErrorConsumer(), studioAnalyticsManager());
    }

    private StudioOnboardingCriterion studioOnboardingCriterion() {
      return new StudioOnboardingCriterion(Preconditions.checkNotNullFromComponent(dependencies.getPrefs()));
    }

    private StudioRestrictionsController studioRestrictionsController() {
      return new StudioRestrictionsController(Preconditions.checkNotNullFromComponent(dependencies.getContext()), Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppFeaturesHelper()));
    }

    private StudioStorageContentPresenter studioStorageContentPresenter() {
      // This one presenter ends up with three separate StudioAnalyticsManager instances: one
      // direct, one inside studioContentChoiceInteractions() and one inside studioErrorConsumer().
      // It also gets two StudioRestrictionsController instances: one via storageContentProvider()
      // and one direct. MediaContentChoiceInteractions is the only shared object among them.
      return new StudioStorageContentPresenter(Preconditions.checkNotNullFromComponent(dependencies.getRxActivityResultManager()), Preconditions.checkNotNullFromComponent(dependencies.getStudioCriterion()), storageContentProvider(), mediaContentChoiceInteractionsProvider.get(), studioContentChoiceInteractions(), studioErrorConsumer(), studioAnalyticsManager(), studioRestrictionsController(), DoubleCheck.lazy(studioStorageViewModelProvider));
    }

    private StudioStorageContentTilesPresenter studioStorageContentTilesPresenter() {
      // Gets a separate lazy for each view model, so the storage and tiles view models are
      // resolved independently and only when first used.
      return new StudioStorageContentTilesPresenter(Preconditions.checkNotNullFromComponent(dependencies.getStudioCriterion()), Preconditions.checkNotNullFromComponent(dependencies.getRxActivityResultManager()), DoubleCheck.lazy(studioStorageViewModelProvider), DoubleCheck.lazy(studioStorageTilesViewModelProvider), Preconditions.checkNotNullFromComponent(dependencies.getContext()), storageContentAdapterFactory());
    }

    private StudioStorageFilterPresenter studioStorageFilterPresenter() {
      return new StudioStorageFilterPresenter(Preconditions.checkNotNullFromComponent(dependencies.getStudioCriterion()), Preconditions.checkNotNullFromComponent(dependencies.getRxActivityResultManager()), DoubleCheck.lazy(studioStorageViewModelProvider));
    }

    private StudioStorageFoldersPresenter studioStorageFoldersPresenter() {
      return new StudioStorageFoldersPresenter(DoubleCheck.lazy(studioStorageViewModelProvider), storageFoldersAdapterFactory());
    }

    @Override
    public void inject(StudioContentChoiceFragment fragment) {
      // Calling this again rebuilds every presenter but reuses the memoised toolbar controller,
      // view-states holder and interactions.
      injectStudioContentChoiceFragment(fragment);
    }

    /**
     * Adapts dependencies.getContext() to a Provider so factories can take it; nothing is cached,
     * and a null context throws on each get().
     */
    private static final class ContextProvider implements Provider<Context> {
      private final StudioPickDependencies dependencies;

      ContextProvider(StudioPickDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContext());
      }
    }

    /**
     * Same adapter for Prefs; the onboarding criterion and presenter factories reach Prefs through
     * it.
     */
    private static final class PrefsProvider implements Provider<Prefs> {
      private final StudioPickDependencies dependencies;

      PrefsProvider(StudioPickDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Prefs get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPrefs());
      }
    }
  }
}
