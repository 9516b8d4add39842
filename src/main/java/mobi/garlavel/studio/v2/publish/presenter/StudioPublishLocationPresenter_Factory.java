/*
 * Creates the publish location presenter. On each get() it fetches an activity, an activity-result
 * manager, a geo criterion and a geo analytics manager, in that order. The view model is passed as
 * a Lazy built with DoubleCheck.lazy, so it is constructed only if the presenter asks for it, and
 * at most once per presenter. Nothing is cached between get() calls.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import androidx.appcompat.app.AppCompatActivity;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.map.GeoAnalyticsManager;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
public final class StudioPublishLocationPresenter_Factory implements Factory<StudioPublishLocationPresenter> {
    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<RxActivityResultManager> activityResultManagerProvider;

    private final Provider<GeoCriterion> geoCriterionProvider;

    private final Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider;

    // Never invoked by get() itself, only through the Lazy handed to the presenter.
    private final Provider<StudioPublishViewModel> viewModelProvider;

    public StudioPublishLocationPresenter_Factory(Provider<AppCompatActivity> activityProvider,
            Provider<RxActivityResultManager> activityResultManagerProvider,
            Provider<GeoCriterion> geoCriterionProvider,
            Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
            Provider<StudioPublishViewModel> viewModelProvider) {
        this.activityProvider = activityProvider;
        this.activityResultManagerProvider = activityResultManagerProvider;
        this.geoCriterionProvider = geoCriterionProvider;
        this.geoAnalyticsManagerProvider = geoAnalyticsManagerProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public StudioPublishLocationPresenter get() {
        // The activity is fetched first. If any eager provider throws, no presenter is created.
        // The view model provider runs at most once, later, through the Lazy.
        return newInstance(activityProvider.get(), activityResultManagerProvider.get(), geoCriterionProvider.get(), geoAnalyticsManagerProvider.get(), DoubleCheck.lazy(viewModelProvider));
    }

    public static StudioPublishLocationPresenter_Factory create(
            Provider<AppCompatActivity> activityProvider,
            Provider<RxActivityResultManager> activityResultManagerProvider,
            Provider<GeoCriterion> geoCriterionProvider,
            Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
            Provider<StudioPublishViewModel> viewModelProvider) {
        return new StudioPublishLocationPresenter_Factory(activityProvider, activityResultManagerProvider, geoCriterionProvider, geoAnalyticsManagerProvider, viewModelProvider);
    }

    // Builds the presenter directly. Passing a caller-made Lazy here gives the same deferred
    // view-model access that get() sets up.
    public static StudioPublishLocationPresenter newInstance(AppCompatActivity activity,
            RxActivityResultManager activityResultManager, GeoCriterion geoCriterion,
            GeoAnalyticsManager geoAnalyticsManager, Lazy<StudioPublishViewModel> viewModel) {
        return new StudioPublishLocationPresenter(activity, activityResultManager, geoCriterion, geoAnalyticsManager, viewModel);
    }
}
