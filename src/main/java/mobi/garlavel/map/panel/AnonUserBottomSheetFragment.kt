/*
 * Bottom sheet for an anonymous map user. newInstance puts the user and request status into the
 * arguments and keeps the click callback in a field. onViewCreated hands the view and arguments to
 * the injected presenter, then gives it that callback as its listener. onDestroyView detaches the
 * presenter.
 */
package mobi.garlavel.map.panel

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment
import mobi.garlavel.rest.content.User

class AnonUserBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var userPresenter: AnonUserPresenter

    /**
     * Set by newInstance and not stored in the arguments. A fragment created any other way, such
     * as the one the system recreates after a rotation, keeps this default, which closes the sheet
     * once the request is sent, as the user cluster sheet does.
     */
    var requestStatusClick: (() -> Unit)? = { dismissAllowingStateLoss() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPresenter.apply {
            // arguments!! throws if the fragment was built without newInstance, because the
            // presenter needs both keys.
            attach(view, arguments!!)
            listener = requestStatusClick
        }
    }

    override fun onDestroyView() {
        // Detaching before super lets the presenter drop its view holder and listener while the
        // view still exists.
        userPresenter.detach()
        super.onDestroyView()
    }

    override fun getContentViewId() = R.layout.map_panel_anon_user

    companion object {
        const val ARG_USER = "arg_user"
        const val ARG_REQUEST_STATUS = "arg_request_status"

        fun newInstance(
                user: User,
                requestStatus: String,
                requestStatusClick: () -> Unit
        ): AnonUserBottomSheetFragment {
            return AnonUserBottomSheetFragment().apply {
                arguments = createBundle {
                    set(ARG_USER, user)
                    set(ARG_REQUEST_STATUS, requestStatus)
                }
                this.requestStatusClick = requestStatusClick
            }
        }
    }
}
