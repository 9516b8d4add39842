/*
 * Bottom sheet that shows the panel for a cluster of map users. newInstance puts the user ids into
 * the arguments. The injected presenter is attached with the content view and those arguments when
 * the view is created, and detached when the view is destroyed. dismissCallback is passed to the
 * presenter so that it can close the sheet.
 */
package mobi.garlavel.map.panel.user_cluster

import android.os.Bundle
import android.view.View

import co.`milavia`.bricks.utils.bundle.createBundle

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.fragment.bottomsheet.BaseBottomSheetFragment

class UserClusterBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var userPresenter: UserClusterPanelPresenter

    companion object {
        const val ARG_USER_IDS = "arg_user_ids"

        fun newInstance(userIds: String) =
                UserClusterBottomSheetFragment().apply {
                    arguments = createBundle {
                        set(ARG_USER_IDS, userIds)
                    }
                }
    }

    /**
     * Read only in onViewCreated, so a replacement must be assigned before the view is created.
     * The default dismisses even after state has been saved.
     */
    var dismissCallback: (() -> Unit)? = { dismissAllowingStateLoss() }

    override fun getContentViewId(): Int = R.layout.user_cluster_map_panel_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was created without arguments, for example without using
        // newInstance.
        userPresenter.attach(view, arguments!!)
        userPresenter.dismiss = dismissCallback
    }

    override fun onDestroyView() {
        // Detached before super so the presenter releases the view while it still exists.
        userPresenter.detach()
        super.onDestroyView()
    }
}
