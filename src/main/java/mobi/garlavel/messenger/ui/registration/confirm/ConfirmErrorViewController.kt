/*
 * Observes the view model's confirmation resource while the container lives. An ERROR resource
 * shows the error text under the code entry, and any other status or a null resource hides it.
 * attach needs the container's view to exist, and detach removes the observer and drops the
 * references.
 */
package mobi.garlavel.messenger.ui.registration.confirm

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.repository.livedata.StatusUtils
import mobi.garlavel.messenger.ui.SimpleViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel

/**
 * Shows why the code was not taken under the code entry: the server's description, or a general
 * error; it hides again with the next attempt.
 */
class ConfirmErrorViewController @Inject constructor() : SimpleViewController<MessengerRegistrationViewModel>() {

    private var container: ViewModelContainer<MessengerRegistrationViewModel>? = null
    private var errorView: TextView? = null

    private val confirmObserver = Observer<Resource<String>?> { resource ->
        val errorView = errorView ?: return@Observer
        if (Resource.isError(resource)) {
            // Falls back to the general message when the resource carries no REST error or that
            // error has no description, as with a resource built by Resource.error.
            errorView.text = StatusUtils.getRestError(resource)?.errorDescription
                ?: errorView.context.getString(R.string.error_webapps_general)
            errorView.visibility = View.VISIBLE
        } else {
            errorView.visibility = View.GONE
        }
    }

    override fun attach(container: ViewModelContainer<MessengerRegistrationViewModel>) {
        // Without a view nothing is observed, so a later detach has nothing to remove.
        val view = container.view ?: return
        this.container = container
        errorView = view.findViewById(R.id.tvConfirmError)
        container.viewModel.confirmPhoneLiveData.observe(container, confirmObserver)
    }

    override fun detach() {
        container?.viewModel?.confirmPhoneLiveData?.removeObserver(confirmObserver)
        container = null
        errorView = null
    }
}
