/*
 * Builds the subscribers-only presenter. Prefs and an alert-dialog factory are fetched at once on
 * each get(), while the view model is wrapped in DoubleCheck.lazy, so it is built only if and when
 * the presenter first uses it. Each get() produces a new presenter.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.dialog.AlertDialogRxFactory;
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
public final class StudioPublishSubscribersOnlyPresenter_Factory implements Factory<StudioPublishSubscribersOnlyPresenter> {
    private final Provider<Prefs> prefsProvider;

    private final Provider<AlertDialogRxFactory> dialogFactoryProvider;

    // Not called in get(); its only call happens through the Lazy, the first time the presenter
    // reads the view model.
    private final Provider<StudioPublishViewModel> viewModelProvider;

    public StudioPublishSubscribersOnlyPresenter_Factory(Provider<Prefs> prefsProvider,
            Provider<AlertDialogRxFactory> dialogFactoryProvider,
            Provider<StudioPublishViewModel> viewModelProvider) {
        this.prefsProvider = prefsProvider;
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public StudioPublishSubscribersOnlyPresenter get() {
        // Prefs is resolved before the dialog factory. A new Lazy is created per presenter, so two
        // presenters do not share one memoized view model through this wrapper.
        return newInstance(prefsProvider.get(), dialogFactoryProvider.get(), DoubleCheck.lazy(viewModelProvider));
    }

    public static StudioPublishSubscribersOnlyPresenter_Factory create(
            Provider<Prefs> prefsProvider, Provider<AlertDialogRxFactory> dialogFactoryProvider,
            Provider<StudioPublishViewModel> viewModelProvider) {
        return new StudioPublishSubscribersOnlyPresenter_Factory(prefsProvider, dialogFactoryProvider, viewModelProvider);
    }

    // Mirrors the constructor's argument order; the Lazy parameter keeps building the view model
    // deferred for callers that bypass get().
    public static StudioPublishSubscribersOnlyPresenter newInstance(Prefs prefs,
            AlertDialogRxFactory dialogFactory,
            Lazy<StudioPublishViewModel> studioPublishViewModel) {
        return new StudioPublishSubscribersOnlyPresenter(prefs, dialogFactory, studioPublishViewModel);
    }
}
