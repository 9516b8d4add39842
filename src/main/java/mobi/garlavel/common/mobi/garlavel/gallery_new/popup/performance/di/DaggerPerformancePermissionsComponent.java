/*
 * Wires the performance-permission popups: the component returned by factory injects the app
 * hibernation bottom sheet and the four vendor bottom sheets for Vivo, Samsung, Oppo and Xiaomi.
 * Shared services are read from the PerformancePermissionsDependencies object passed in: the
 * gallery item state controller, permission repository, hibernation status manager, analytics
 * tracker, dispatchers and store factory. The instance keeper feeds the hibernation popup store
 * factory. At construction the component builds a chain of providers once: dispatchers and store
 * factory, then the hibernation popup store factory, then its controller, which is cached for the
 * component's lifetime. Only the hibernation sheet receives that controller; the vendor sheets get
 * just three values taken from the dependencies.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStoreFactory;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStoreFactory_Factory;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.AppHibernationBottomSheetFragment;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.AppHibernationBottomSheetFragment_MembersInjector;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller.AppHibernationPopupController;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller.AppHibernationPopupControllerImpl;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller.AppHibernationPopupControllerImpl_Factory;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers.StateToViewModelTransformer_Factory;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers.UiEventToIntentTransformer_Factory;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.ui.OppoPerformanceBottomSheetFragment;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.ui.OppoPerformanceBottomSheetFragment_MembersInjector;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.ui.SamsungPerformanceBottomSheetFragment;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.ui.SamsungPerformanceBottomSheetFragment_MembersInjector;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.ui.VivoPerformanceBottomSheetFragment;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.ui.VivoPerformanceBottomSheetFragment_MembersInjector;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.ui.XiaomiPerformanceBottomSheetFragment;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.ui.XiaomiPerformanceBottomSheetFragment_MembersInjector;
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPerformancePermissionsComponent {
  // The constructor is private, so the class is reached only through the static factory method.
  private DaggerPerformancePermissionsComponent() {
  }

  // Each call returns a new Factory, and every component it creates has its own providers and its
  // own cached popup controller.
  public static PerformancePermissionsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PerformancePermissionsComponent.Factory {
    @Override
    public PerformancePermissionsComponent create(PerformancePermissionsDependencies deps,
        InstanceKeeper instanceKeeper, StateKeeper stateKeeper) {
      // All three arguments are checked here, so a null fails with a NullPointerException when the
      // component is created rather than later during injection.
      Preconditions.checkNotNull(deps);
      Preconditions.checkNotNull(instanceKeeper);
      Preconditions.checkNotNull(stateKeeper);
      return new PerformancePermissionsComponentImpl(deps, instanceKeeper, stateKeeper);
    }
  }

  private static final class PerformancePermissionsComponentImpl implements PerformancePermissionsComponent {
    private final PerformancePermissionsComponentImpl performancePermissionsComponentImpl = this;

    /**
     * The dependencies object is kept after construction because every inject routine reads the
     * repository, tracker and state controller from it on each injection instead of caching them.
     */
    private final PerformancePermissionsDependencies deps;

    /**
     * These provider fields are assigned once in initialize, which the constructor calls, and are
     * not reassigned afterwards.
     */
    private Provider<CoroutinesDispatchersProvider> dispatchersProvider;

    private Provider<StoreFactory> storeFactoryProvider;

    private Provider<InstanceKeeper> providesLifecycleOwnerProvider;

    private Provider<AppHibernationPopupStoreFactory> appHibernationPopupStoreFactoryProvider;

    private Provider<AppHibernationPopupControllerImpl> appHibernationPopupControllerImplProvider;

    private Provider<AppHibernationPopupController> appHibernationPopupControllerProvider;

    private PerformancePermissionsComponentImpl(PerformancePermissionsDependencies dependenciesParam,
        InstanceKeeper instanceKeeperParam, StateKeeper stateKeeperParam) {
      this.deps = dependenciesParam;
      // initialize has to finish before any inject call, because the hibernation injection
      // dereferences appHibernationPopupControllerProvider.
      initialize(dependenciesParam, instanceKeeperParam, stateKeeperParam);
    }

    private void initialize(final PerformancePermissionsDependencies dependenciesParam,
        final InstanceKeeper instanceKeeperParam, final StateKeeper stateKeeperParam) {
      // The order is required: the dispatchers and store factory providers are built first because
      // the hibernation store factory takes them as arguments, and the controller factory in turn
      // takes that store factory provider. Moving a line earlier would pass a still-null field
      // into create.
      this.dispatchersProvider = new DispatchersProviderFactory(dependenciesParam);
      this.storeFactoryProvider = new StoreFactoryProvider(dependenciesParam);
      // InstanceFactory.create wraps the instance keeper, which is already known, so it can go
      // where a Provider is expected; every get returns that same object.
      this.providesLifecycleOwnerProvider = InstanceFactory.create(instanceKeeperParam);
      this.appHibernationPopupStoreFactoryProvider = AppHibernationPopupStoreFactory_Factory.create(storeFactoryProvider, providesLifecycleOwnerProvider, dispatchersProvider);
      // The two transformer factories are created here without inputs. On its own, the controller
      // impl factory would build a new controller on every get.
      this.appHibernationPopupControllerImplProvider = AppHibernationPopupControllerImpl_Factory.create(dispatchersProvider, UiEventToIntentTransformer_Factory.create(), StateToViewModelTransformer_Factory.create(), appHibernationPopupStoreFactoryProvider);
      // DoubleCheck.provider keeps the first controller it builds, so every hibernation sheet
      // injected by this component receives the same AppHibernationPopupController. The raw cast
      // lets the impl-typed provider serve the interface type.
      this.appHibernationPopupControllerProvider = DoubleCheck.provider((Provider) appHibernationPopupControllerImplProvider);
    }

    /**
     * Each public overload sends the fragment to the member-injection routine for its static type.
     */
    @Override
    public void inject(AppHibernationBottomSheetFragment fragment) {
      injectAppHibernationFragment(fragment);
    }

    @Override
    public void inject(VivoPerformanceBottomSheetFragment fragment) {
      injectVivoFragment(fragment);
    }

    @Override
    public void inject(SamsungPerformanceBottomSheetFragment fragment) {
      injectSamsungFragment(fragment);
    }

    @Override
    public void inject(OppoPerformanceBottomSheetFragment fragment) {
      injectOppoFragment(fragment);
    }

    @Override
    public void inject(XiaomiPerformanceBottomSheetFragment fragment) {
      injectXiaomiFragment(fragment);
    }

    @CanIgnoreReturnValue
    private AppHibernationBottomSheetFragment injectAppHibernationFragment(
        AppHibernationBottomSheetFragment instance) {
      // Every getter result from the dependencies goes through checkNotNullFromComponent, so a
      // null fails with a NullPointerException during injection instead of leaving a null field in
      // the fragment.
      AppHibernationBottomSheetFragment_MembersInjector.injectGalleryItemStateController(instance, Preconditions.checkNotNullFromComponent(deps.getGalleryItemStateController()));
      // The popup controller comes from the cached provider and is shared across injections, while
      // the other four values are fetched from the dependencies again on every call.
      AppHibernationBottomSheetFragment_MembersInjector.injectPopupController(instance, appHibernationPopupControllerProvider.get());
      AppHibernationBottomSheetFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionRepository()));
      AppHibernationBottomSheetFragment_MembersInjector.injectAppHibernationStatusManager(instance, Preconditions.checkNotNullFromComponent(deps.getAppHibernationStatusManager()));
      AppHibernationBottomSheetFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionAnalyticsTracker()));
      return instance;
    }

    @CanIgnoreReturnValue
    private OppoPerformanceBottomSheetFragment injectOppoFragment(OppoPerformanceBottomSheetFragment instance) {
      // Vendor sheets get only the state controller, the repository and the analytics tracker; the
      // popup controller and hibernation status manager are set only on the hibernation sheet.
      OppoPerformanceBottomSheetFragment_MembersInjector.injectGalleryItemStateController(instance, Preconditions.checkNotNullFromComponent(deps.getGalleryItemStateController()));
      OppoPerformanceBottomSheetFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionRepository()));
      OppoPerformanceBottomSheetFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionAnalyticsTracker()));
      return instance;
    }

    @CanIgnoreReturnValue
    private SamsungPerformanceBottomSheetFragment injectSamsungFragment(
        SamsungPerformanceBottomSheetFragment instance) {
      SamsungPerformanceBottomSheetFragment_MembersInjector.injectGalleryItemStateController(instance, Preconditions.checkNotNullFromComponent(deps.getGalleryItemStateController()));
      SamsungPerformanceBottomSheetFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionRepository()));
      SamsungPerformanceBottomSheetFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionAnalyticsTracker()));
      return instance;
    }

    @CanIgnoreReturnValue
    private VivoPerformanceBottomSheetFragment injectVivoFragment(
        VivoPerformanceBottomSheetFragment instance) {
      VivoPerformanceBottomSheetFragment_MembersInjector.injectGalleryItemStateController(instance, Preconditions.checkNotNullFromComponent(deps.getGalleryItemStateController()));
      VivoPerformanceBottomSheetFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionRepository()));
      VivoPerformanceBottomSheetFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionAnalyticsTracker()));
      return instance;
    }

    @CanIgnoreReturnValue
    private XiaomiPerformanceBottomSheetFragment injectXiaomiFragment(
        XiaomiPerformanceBottomSheetFragment instance) {
      XiaomiPerformanceBottomSheetFragment_MembersInjector.injectGalleryItemStateController(instance, Preconditions.checkNotNullFromComponent(deps.getGalleryItemStateController()));
      XiaomiPerformanceBottomSheetFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionRepository()));
      XiaomiPerformanceBottomSheetFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNullFromComponent(deps.getPerformancePermissionAnalyticsTracker()));
      return instance;
    }

    /**
     * Adapts the dependencies getter to a Provider so it can feed the factory chain. The getter is
     * called again on every get, with no caching at this level.
     */
    private static final class DispatchersProviderFactory implements Provider<CoroutinesDispatchersProvider> {
      private final PerformancePermissionsDependencies deps;

      DispatchersProviderFactory(PerformancePermissionsDependencies deps) {
        this.deps = deps;
      }

      @Override
      public CoroutinesDispatchersProvider get() {
        return Preconditions.checkNotNullFromComponent(deps.getDispatchersProvider());
      }
    }

    /**
     * Same adapter for the StoreFactory: the value is read from the dependencies each time the
     * hibernation store factory asks for it, and nulls are rejected there.
     */
    private static final class StoreFactoryProvider implements Provider<StoreFactory> {
      private final PerformancePermissionsDependencies deps;

      StoreFactoryProvider(PerformancePermissionsDependencies deps) {
        this.deps = deps;
      }

      @Override
      public StoreFactory get() {
        return Preconditions.checkNotNullFromComponent(deps.getStoreFactory());
      }
    }
  }
}
