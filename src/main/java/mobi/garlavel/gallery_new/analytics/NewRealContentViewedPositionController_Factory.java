/*
 * Builds NewRealContentViewedPositionController objects from two stored providers. Each get()
 * resolves the experiments helper at once. The analytics view model provider is instead wrapped in
 * a Lazy, so that view model is only obtained when the controller first asks for it. newInstance
 * performs the same construction when a caller already holds the helper and a Lazy.
 */
package mobi.garlavel.gallery_new.analytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsViewModel;

@DaggerGenerated@ScopeMetadata@QualifierMetadata
public final class NewRealContentViewedPositionController_Factory
      implements Factory<NewRealContentViewedPositionController> {
   private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;
   private final Provider<GalleryAnalyticsViewModel> analyticsViewModelProvider;

   public NewRealContentViewedPositionController_Factory(Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<GalleryAnalyticsViewModel> analyticsViewModelProvider) {
      this.experimentsHelperProvider = experimentsHelperProvider;
      this.analyticsViewModelProvider = analyticsViewModelProvider;
   }

   @Override
   public NewRealContentViewedPositionController get() {
      // DoubleCheck.lazy does not call the provider here. The first Lazy.get() does, and later
      // calls return that same instance. Each get() of this factory makes a fresh Lazy, so the
      // caching is per controller.
      return newInstance(this.experimentsHelperProvider.get(), DoubleCheck.lazy(this.analyticsViewModelProvider));
   }

   public static NewRealContentViewedPositionController_Factory create(Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider, Provider<GalleryAnalyticsViewModel> analyticsViewModelProvider) {
      return new NewRealContentViewedPositionController_Factory(experimentsHelperProvider, analyticsViewModelProvider);
   }

   public static NewRealContentViewedPositionController newInstance(GarlaVelAppExperimentsHelper experimentsHelper, Lazy<GalleryAnalyticsViewModel> analyticsViewModel) {
      return new NewRealContentViewedPositionController(experimentsHelper, analyticsViewModel);
   }
}
