/*
 * Inflates the phone request layout and hands the fragment to two controllers, the registration
 * one and the phone error one, which can reach the view model through getViewModel. The view model
 * is taken from a ViewModelProvider on the activity. It therefore outlives this fragment's view,
 * and every fragment of the same activity asking this way gets the same instance.
 */
package mobi.garlavel.profile.settings.common.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewController
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel
import mobi.garlavel.messenger.ui.registration.phone.PhoneErrorViewController

/**
 * Changing the phone number from the settings: the same phone request screen as the messenger
 * registration, driven by the activity-scoped registration view model.
 */
class PhoneSettingsFragment : BaseFragment(), ViewModelContainer<MessengerRegistrationViewModel> {

    @Inject
    lateinit var messengerRegistrationViewController: MessengerRegistrationViewController

    @Inject
    lateinit var phoneErrorViewController: PhoneErrorViewController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_phone_request, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached only once the view exists; they detach in the reverse order before the view is
        // destroyed.
        messengerRegistrationViewController.attach(this)
        phoneErrorViewController.attach(this)
    }

    override fun onDestroyView() {
        phoneErrorViewController.detach()
        messengerRegistrationViewController.detach()
        super.onDestroyView()
    }

    /**
     * Each call builds a new ViewModelProvider but gets the instance stored in the activity; the
     * factory creates it only the first time.
     */
    override fun getViewModel(): MessengerRegistrationViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory).get(MessengerRegistrationViewModel::class.java)
}
