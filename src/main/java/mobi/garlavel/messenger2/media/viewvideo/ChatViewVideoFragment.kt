/*
 * Plays a chat video in a fragment with a back-arrow toolbar, driving an injected presenter
 * through the view and fragment lifecycle. Callers build the arguments with
 * provideArgumentsBundle, and injection happens in onCreate before the base class runs. The
 * presenter is attached when the view is created and detached when it is destroyed. Between those
 * points, onResume and onPause tell it when the screen becomes visible or hidden. Back press exits
 * via the root navigation controller.
 */
package mobi.garlavel.messenger2.media.viewvideo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.di.Injector
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.media.PreviewVideoPresenter
import mobi.garlavel.messenger2.media.viewvideo.di.DaggerChatViewVideoComponent

class ChatViewVideoFragment : NewToolbarFragment(), IMessengerFragment {

    companion object {
        const val TAG = "ChatViewVideoFragment"

        /**
         * The keys are string literals, not constants. PARAM_SHOW_SEND is always false here, and
         * isLocal records whether the URI points to a local file.
         */
        fun provideArgumentsBundle(uri: Uri, isLocal: Boolean): Bundle {
            return createBundle {
                set("PARAM_VIDEO_URI", uri)
                set("PARAM_SHOW_SEND", false)
                set("PARAM_IS_LOCAL_FILE", isLocal)
            }
        }
    }

    private val toolbarView by bindView<Toolbar>(R.id.toolbar)

    @Inject
    lateinit var presenter: PreviewVideoPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .navIconRes(R.drawable.arrow_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate ensures the presenter and controller exist for every
        // later callback. This requires an attached activity, since requireActivity throws
        // otherwise.
        DaggerChatViewVideoComponent
            .factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Detach happens before super, while the view the presenter was attached to still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onPause() {
        // Notifying before super.onPause and after super.onResume keeps the presenter's shown
        // state inside the resumed period only.
        presenter.onHideScreen()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onShowScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle becomes an empty bundle, never null.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    private fun findToolbar(): Toolbar = toolbarView

    override fun getFragmentToolbar(): Toolbar {
        return findToolbar()
    }

    override fun onBackPressed(): Boolean {
        rootNavigationController.exit()
        // Returning true consumes the back press, so only the controller's exit runs.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_preview_video, container, false)
    }
}
