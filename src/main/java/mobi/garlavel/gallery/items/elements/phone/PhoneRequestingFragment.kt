/*
 * Hosts the phone-number request screen. It inflates the request layout and binds its views, then
 * attaches the registration controller and the phone error controller once the view exists. When
 * the view is destroyed, it detaches both controllers before unbinding. The controllers receive
 * the fragment itself and read the registration view model through getViewModel.
 */
package mobi.garlavel.gallery.items.elements.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.MenuFragment
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewController
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel
import mobi.garlavel.messenger.ui.registration.phone.PhoneErrorViewController
import mobi.garlavel.util.applyTopInset
import mobi.garlavel.view.UnbinderUtils

/**
 * Основной класс для регистрации телефона
 */
open class PhoneRequestingFragment : MenuFragment(), ViewModelContainer<MessengerRegistrationViewModel> {

    private lateinit var unbinder: Unbinder
    @Inject
    lateinit var messengerRegistrationViewController: MessengerRegistrationViewController
    @Inject
    lateinit var phoneErrorViewController: PhoneErrorViewController
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_phone_request, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    /**
     * Controllers are detached in the reverse of their attach order, and both are detached before
     * the views are unbound.
     */
    override fun onDestroyView() {
        phoneErrorViewController.detach()
        messengerRegistrationViewController.detach()
        UnbinderUtils.unbind(unbinder)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // applyTopInset runs before the controllers attach and requestApplyInsets after them, so
        // insets are dispatched again once the screen is set up.
        view.applyTopInset(true)
        messengerRegistrationViewController.attach(this)
        phoneErrorViewController.attach(this)
        view.requestApplyInsets()
    }

    override fun getViewModel(): MessengerRegistrationViewModel {
        // The view model is scoped to the activity, so this fragment and PhoneConfirmationFragment
        // share one MessengerRegistrationViewModel when hosted by the same activity. activity!!
        // throws if the fragment is detached.
        return ViewModelProvider(activity!!, viewModelFactory).get(MessengerRegistrationViewModel::class.java)
    }

    companion object {
        const val TAG = "PhoneRequestingFragment"
    }
}
