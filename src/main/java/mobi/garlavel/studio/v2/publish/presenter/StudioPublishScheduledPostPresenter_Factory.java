/*
 * Creates the scheduled-post presenter from an activity, fetched at once, and a view model wrapped
 * in DoubleCheck.lazy. The view model is therefore built only on the presenter's first request,
 * and then reused for the life of that presenter. Each get() makes a new presenter and a new Lazy.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
public final class StudioPublishScheduledPostPresenter_Factory implements Factory<StudioPublishScheduledPostPresenter> {
    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<StudioPublishViewModel> viewModelProvider;

    public StudioPublishScheduledPostPresenter_Factory(Provider<AppCompatActivity> activityProvider,
            Provider<StudioPublishViewModel> viewModelProvider) {
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public StudioPublishScheduledPostPresenter get() {
        // The activity provider runs here. The view model provider runs later, at most once, when
        // the presenter first calls get() on the Lazy.
        return newInstance(activityProvider.get(), DoubleCheck.lazy(viewModelProvider));
    }

    public static StudioPublishScheduledPostPresenter_Factory create(
            Provider<AppCompatActivity> activityProvider,
            Provider<StudioPublishViewModel> viewModelProvider) {
        return new StudioPublishScheduledPostPresenter_Factory(activityProvider, viewModelProvider);
    }

    // Direct construction path; the caller is responsible for providing the Lazy view model.
    public static StudioPublishScheduledPostPresenter newInstance(AppCompatActivity activity,
            Lazy<StudioPublishViewModel> studioPublishViewModel) {
        return new StudioPublishScheduledPostPresenter(activity, studioPublishViewModel);
    }
}
