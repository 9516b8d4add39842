/*
 * Drives the phone-request button of the registration toolbar. attach builds the view holder,
 * initActionView sets the button's click listener and enabled state, and detach clears the
 * listener and unbinds. Every other method reads the lateinit view holder, so attach has to run
 * first. setTitle is ignored.
 */
package mobi.garlavel.gallery.items.elements.phone

import android.view.View
import butterknife.BindView
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController

@FragmentScope
open class ElementsMessengerRegistrationToolbarController : MessengerRegistrationToolbarController {

    private lateinit var viewHolder: ViewHolder

    /**
     * The listener is cleared before the unbind, so the button no longer refers to it after
     * detach.
     */
    override fun detach() {
        viewHolder.phoneRequestButton.setOnClickListener(null)
        viewHolder.unbind()
    }

    override fun attach(view: View) {
        viewHolder = ViewHolder(view)
    }

    /**
     * stringResId is not passed on; only the listener and the enabled flag reach the button.
     */
    override fun initActionView(stringResId: Int, listener: View.OnClickListener, enable: Boolean) {
        viewHolder.initActionView(listener, enable)
    }

    override fun setActionViewEnabled(isEnabled: Boolean) {
        viewHolder.phoneRequestButton.isEnabled = isEnabled
    }

    override fun setTitle(title: String, backButton: Boolean) {
        //do nothing
    }

    class ViewHolder(view: View) : BaseControllerViewHolder(view) {

        @BindView(R.id.phoneRequestButton)
        lateinit var phoneRequestButton: View

        fun initActionView(listener: View.OnClickListener, enable: Boolean) {
            phoneRequestButton.setOnClickListener(listener)
            phoneRequestButton.isEnabled = enable
        }
    }
}
