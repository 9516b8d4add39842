/*
 * Hosts the phone-number confirmation screen. It inflates the confirmation layout and binds its
 * views. Once the view exists, it hands itself and its arguments to the confirm-phone controller
 * and the error controller. Both controllers are detached before the views are unbound. The
 * controllers get the shared registration view model through getViewModel, which is scoped to the
 * host activity rather than to this fragment.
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
import mobi.garlavel.messenger.ui.registration.confirm.ConfirmErrorViewController
import mobi.garlavel.messenger.ui.registration.confirm.MessengerConfirmPhoneViewController
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel
import mobi.garlavel.util.applyTopInset
import mobi.garlavel.view.UnbinderUtils

/**
 * Фрагмент подтверждения номера телефона
 */
open class PhoneConfirmationFragment : MenuFragment(), ViewModelContainer<MessengerRegistrationViewModel> {

    private lateinit var unbinder: Unbinder
    @Inject
    lateinit var mErrorViewController: ConfirmErrorViewController
    @Inject
    lateinit var mMessengerConfirmViewController: MessengerConfirmPhoneViewController
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_phone_confirm, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    /**
     * Both controllers are detached while the bound views still exist; the unbind comes only after
     * them.
     */
    override fun onDestroyView() {
        mErrorViewController.detach()
        mMessengerConfirmViewController.detach()
        UnbinderUtils.unbind(unbinder)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyTopInset(true)
        mMessengerConfirmViewController.attach(this, arguments)
        mErrorViewController.attach(this)
        // Asks for insets to be dispatched again, so the inset handling set up by applyTopInset
        // runs for this view once the controllers are attached.
        view.requestApplyInsets()
    }

    override fun getViewModel(): MessengerRegistrationViewModel {
        // activity!! throws if the fragment is not attached. With the activity as owner, every
        // fragment of that activity gets the same view model instance.
        return ViewModelProvider(activity!!, mViewModelFactory).get(MessengerRegistrationViewModel::class.java)
    }

    companion object {
        const val TAG = "PhoneConfirmationFragment"
    }

}
