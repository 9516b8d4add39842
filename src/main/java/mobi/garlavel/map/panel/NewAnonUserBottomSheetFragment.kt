/*
 * Newer bottom sheet variant whose arguments hold only a user id string; the presenter loads the
 * map user itself. Its lifecycle matches the older sheet: attach on view creation with the
 * listener set afterward, detach before the view is destroyed.
 */
package mobi.garlavel.map.panel

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment

class NewAnonUserBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var userPresenter: NewAnonUserPresenter

    /**
     * newInstance never sets this, so it keeps its default unless a caller assigns it before the
     * view is created. The default, which a fragment the system recreates (e.g. after a rotation)
     * also has, closes the sheet once the request is sent, as the user cluster sheet does.
     */
    var requestStatusClick: (() -> Unit)? = { dismissAllowingStateLoss() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPresenter.apply {
            attach(view, arguments!!)
            listener = requestStatusClick
        }
    }

    override fun onDestroyView() {
        userPresenter.detach()
        super.onDestroyView()
    }

    override fun getContentViewId() = R.layout.new_map_panel_anon_user

    companion object {
        const val ARG_USER_ID = "arg_user_id"

        /**
         * The string is stored under ARG_USER_ID and is passed as-is to getMapUsers by the
         * presenter.
         */
        fun newInstance(
                userIds: String
        ): NewAnonUserBottomSheetFragment {
            return NewAnonUserBottomSheetFragment().apply {
                arguments = createBundle {
                    set(ARG_USER_ID, userIds)
                }
            }
        }
    }
}
