package mobi.garlavel.locationpopup.di

import androidx.fragment.app.Fragment

import dagger.Lazy
import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.commons.FakePresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.locationpopup.LocationPermissionPopupCriterion
import mobi.garlavel.locationpopup.LocationPermissionPopupPresenter

@Module
class LocationPermissionPopupModule {

    /**
     * The real popup is built only in the experiment; elsewhere a presenter that does nothing
     * stands in the popup queue.
     */
    @Provides
    @FragmentScope
    @LocationPermissionPresenter
    fun provideForceUpdatePopupPresenter(
        fragment: Fragment,
        criterion: LocationPermissionPopupCriterion,
        presenter: Lazy<LocationPermissionPopupPresenter>,
        fakePresenter: Lazy<FakePresenter>
    ): Presenter = if (criterion.isExperimentEnabled() && fragment.activity != null) {
        presenter.get()
    } else {
        fakePresenter.get()
    }
}
