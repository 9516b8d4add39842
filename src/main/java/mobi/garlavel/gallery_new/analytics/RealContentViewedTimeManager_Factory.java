/*
 * Supplies RealContentViewedTimeManager instances by resolving seven providers and passing their
 * values to the manager's constructor. The constructor and create() only store the providers, so
 * nothing is resolved until get() runs. Each get() calls every provider once, in the fixed order
 * of the constructor parameters, then delegates to newInstance. A new manager is therefore built
 * on every call and none is kept.
 */
package mobi.garlavel.gallery_new.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.common.mobi.garlavel.gallery_new.ab.TrueContentViewedCompletedCriterion;
import mobi.garlavel.gallery.TrackingValueProvider;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.menu.MenuActionsDirector;

/**
 * The empty ScopeMetadata and QualifierMetadata mark the manager as unscoped, with no qualified
 * dependencies. This matches get() below constructing a new object each time it is called.
 */
@DaggerGenerated@ScopeMetadata@QualifierMetadata
public final class RealContentViewedTimeManager_Factory implements Factory<RealContentViewedTimeManager> {
   /**
    * All seven fields hold providers rather than resolved values, so each get() sees whatever its
    * provider returns at that moment.
    */
   private final Provider<GalleryUXStateController> uxStateControllerProvider;
   private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;
   private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;
   private final Provider<MenuActionsDirector> menuActionsDirectorProvider;
   private final Provider<TrackingValueProvider> trackingValueProvider;
   private final Provider<UpdateRiskModeController> updateRiskModeControllerProvider;
   private final Provider<TrueContentViewedCompletedCriterion> trueContentViewedCriterionProvider;

   public RealContentViewedTimeManager_Factory(Provider<GalleryUXStateController> uxStateControllerProvider, Provider<FragmentAppearedProvider> fragmentAppearedProvider, Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider, Provider<MenuActionsDirector> menuActionsDirectorProvider, Provider<TrackingValueProvider> trackingValueProvider, Provider<UpdateRiskModeController> updateRiskModeControllerProvider, Provider<TrueContentViewedCompletedCriterion> trueContentViewedCriterionProvider) {
      this.uxStateControllerProvider = uxStateControllerProvider;
      this.fragmentAppearedProvider = fragmentAppearedProvider;
      this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
      this.menuActionsDirectorProvider = menuActionsDirectorProvider;
      this.trackingValueProvider = trackingValueProvider;
      this.updateRiskModeControllerProvider = updateRiskModeControllerProvider;
      this.trueContentViewedCriterionProvider = trueContentViewedCriterionProvider;
   }

   @Override
   public RealContentViewedTimeManager get() {
      // Java evaluates the arguments left to right, so the providers run from the UX state
      // controller through to the completion criterion. If one throws, the ones after it are never
      // called and no manager is built. Returned values are passed on without any null check.
      return newInstance(this.uxStateControllerProvider.get(), this.fragmentAppearedProvider.get(), this.analyticsEventsManagerProvider.get(), this.menuActionsDirectorProvider.get(), this.trackingValueProvider.get(), this.updateRiskModeControllerProvider.get(), this.trueContentViewedCriterionProvider.get());
   }

   /**
    * Equivalent to calling the constructor: the seven providers are wrapped, and none of them is
    * invoked at this point.
    */
   public static RealContentViewedTimeManager_Factory create(Provider<GalleryUXStateController> uxStateControllerProvider, Provider<FragmentAppearedProvider> fragmentAppearedProvider, Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider, Provider<MenuActionsDirector> menuActionsDirectorProvider, Provider<TrackingValueProvider> trackingValueProvider, Provider<UpdateRiskModeController> updateRiskModeControllerProvider, Provider<TrueContentViewedCompletedCriterion> trueContentViewedCriterionProvider) {
      return new RealContentViewedTimeManager_Factory(uxStateControllerProvider, fragmentAppearedProvider, analyticsEventsManagerProvider, menuActionsDirectorProvider, trackingValueProvider, updateRiskModeControllerProvider, trueContentViewedCriterionProvider);
   }

   /**
    * Lets a caller that already holds all seven values build the manager directly, without
    * providers. The arguments must follow the same order as the manager's constructor.
    */
   public static RealContentViewedTimeManager newInstance(GalleryUXStateController uxStateController, FragmentAppearedProvider fragmentAppearedProvider, GalleryAnalyticsEventsManager analyticsEventsManager, MenuActionsDirector menuActionsDirector, TrackingValueProvider trackingValueProvider, UpdateRiskModeController updateRiskModeController, TrueContentViewedCompletedCriterion trueContentViewedCriterion) {
      return new RealContentViewedTimeManager(uxStateController, fragmentAppearedProvider, analyticsEventsManager, menuActionsDirector, trackingValueProvider, updateRiskModeController, trueContentViewedCriterion);
   }
}
