/*
 * Hosts the nickname colour screen. It inflates the layout, shows a back-arrow toolbar and hands
 * the created view and its argument bundle to an injected UserColorPresenter. The presenter is
 * attached in onViewCreated, asked to save state in onSaveInstanceState and detached in
 * onDestroyView, so it is bound only while the view exists. The bundle carries the profile given
 * to instance and, after recreation, the colour restored from saved state.
 */
package mobi.garlavel.inapp.nicks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.rest.content.User

class UserColorFragment : NewToolbarFragment() {

    companion object {
        const val TAG = "UserColorFragment"
        const val ARG_PROFILE = "ARG_PROFILE"
        const val ARG_SELECTED_COLOR = "ARG_SELECTED_COLOR"

        /**
         * The arguments hold only the profile; ARG_SELECTED_COLOR is added later, during restore.
         */
        fun instance(profile: User): UserColorFragment {
            val fragment = UserColorFragment()
            fragment.arguments = createBundle {
                set(ARG_PROFILE, profile)
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: UserColorPresenter

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.profile_username_color_title))
            .navIconRes(R.drawable.arrow_back)
    }

    /**
     * The presenter is detached before super, so it releases the view while that view still
     * exists.
     */
    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copying the saved colour into arguments lets attach read the profile and the restored
        // choice from one bundle. Arguments must be non-null here, which instance ensures.
        savedInstanceState?.getString(ARG_SELECTED_COLOR)?.let {
            arguments!!.putString(ARG_SELECTED_COLOR, it)
        }
        presenter.attach(view, arguments!!)
    }

    override fun getFragmentToolbar(): Toolbar = toolbarView

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_username_color, container, false)
    }
}
