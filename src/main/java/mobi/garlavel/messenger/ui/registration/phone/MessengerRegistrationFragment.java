package mobi.garlavel.messenger.ui.registration.phone;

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
import mobi.garlavel.di.component.ActivityComponent;
import mobi.garlavel.main.toolbar.ToolbarFragment;
import mobi.garlavel.messenger.ui.ViewModelContainer;
import mobi.garlavel.messenger.ui.registration.phone.di.DaggerMessengerRegistrationComponent;

/**
 * Phone registration screen. Its view controllers attach when the view exists and detach when it
 * goes away.
 */
public class MessengerRegistrationFragment extends ToolbarFragment implements ViewModelContainer<MessengerRegistrationViewModel> {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    @Inject
    MessengerRegistrationViewController mMessengerRegistrationViewController;

    @Inject
    PhoneErrorViewController mPhoneErrorViewController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate, so the injected fields are set before the superclass's
        // onCreate runs.
        ActivityComponent component = Injector.requireActivityComponent(requireActivity());
        DaggerMessengerRegistrationComponent.factory()
                .create(component, this, (AppCompatActivity) requireActivity())
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.messenger_registration_layout, container, false);
    }

    /**
     * Detaches the controllers before the view is torn down, in the reverse order of attaching.
     */
    @Override
    public void onDestroyView() {
        mMessengerRegistrationViewController.detach();
        mPhoneErrorViewController.detach();
        super.onDestroyView();
    }

    /**
     * Attaches only after the superclass has set up the view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessengerRegistrationViewController.attach(this);
        mPhoneErrorViewController.attach(this);
    }

    /**
     * Scoped to the activity, so fragments of the same activity get the same view model instance.
     */
    @Override
    public MessengerRegistrationViewModel getViewModel() {
        return new ViewModelProvider(getActivity(), mViewModelFactory).get(MessengerRegistrationViewModel.class);
    }
}
