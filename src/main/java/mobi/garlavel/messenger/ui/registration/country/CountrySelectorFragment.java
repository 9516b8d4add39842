/*
 * Assembles the country screen from injected controllers. onViewCreated attaches the progress,
 * list and search controllers, shows the progress and starts the country request; onDestroyView
 * detaches them in the opposite order before the view goes. The search query goes straight to the
 * list controller, and the loaded countries reach it through the static callback. The view model
 * comes from a provider scoped to the activity, so anything else in that activity asking for this
 * class gets the same instance.
 */
package mobi.garlavel.messenger.ui.registration.country;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.di.Injector;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.messenger.repository.country.CountryCodes;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.messenger.ui.common.RecycleViewProgressViewController;
import mobi.garlavel.messenger.ui.common.SearchViewController;
import mobi.garlavel.messenger.ui.registration.country.di.DaggerCountrySelectorComponent;
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;

/**
 * Country selector of the phone registration: loads the countries with their dialling codes,
 * shows a progress until they are there, and lets the search narrow the list.
 */
public class CountrySelectorFragment extends ToolbarFragment implements ViewModelContainer<MessengerRegistrationViewModel> {

    /**
     * The task name the country request runs under, passed together with this fragment.
     */
    private static final String COUNTRY_CODES_TASK = "COUNTRY_CODES_TASK";

    @Inject
    CountrySelectorViewController mCountrySelectorViewController;

    @Inject
    SearchViewController mSearchViewController;

    @Inject
    RecycleViewProgressViewController mRecycleViewProgressViewController;

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate, which reads the injected view-state holder.
        DaggerCountrySelectorComponent.factory()
                .create(Injector.requireActivityComponent(requireActivity()), (AppCompatActivity) requireActivity())
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.messenger_country_selector_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycleViewProgressViewController.attach(view);
        mCountrySelectorViewController.attach(this);
        mSearchViewController.attach(view, R.string.messenger_country_selector_title,
                query -> mCountrySelectorViewController.setQuery(query));
        // Shown before the request starts, so the empty list never appears first.
        mRecycleViewProgressViewController.showProgress();
        // Started on every view creation, so a screen whose view is created again loads the
        // countries again.
        GarlaVelRestRequest.Messenger.getCountryCodes(this, COUNTRY_CODES_TASK, new CountryCodesCallback());
    }

    @Override
    public void onDestroyView() {
        // Detaches in the reverse order of onViewCreated, so each controller lets go of its views
        // before the view is destroyed.
        mSearchViewController.detach();
        mCountrySelectorViewController.detach();
        mRecycleViewProgressViewController.detach();
        super.onDestroyView();
    }

    @Override
    public MessengerRegistrationViewModel getViewModel() {
        // Builds a provider on each call; for the same activity it returns the same instance,
        // which the injected factory creates only on the first request.
        return new ViewModelProvider(requireActivity(), mViewModelFactory).get(MessengerRegistrationViewModel.class);
    }

    /**
     * Static, so the request holds no fragment of its own; the task hands it the fragment that
     * started it. The progress goes away whether the countries came or not.
     */
    private static class CountryCodesCallback extends GarlaVelRestCallback<CountryCodes, CountrySelectorFragment> {

        @Override
        public void onSuccessResponse(CountrySelectorFragment fragment, int statusCode, RestResponse<CountryCodes> response) {
            super.onSuccessResponse(fragment, statusCode, response);
            // A response without data leaves the list as it was.
            if (response != null && response.data != null) {
                fragment.mCountrySelectorViewController.setCountries(response.data.countries);
            }
        }

        @Override
        public void onFinish(CountrySelectorFragment fragment) {
            fragment.mRecycleViewProgressViewController.hideProgress();
        }
    }
}
