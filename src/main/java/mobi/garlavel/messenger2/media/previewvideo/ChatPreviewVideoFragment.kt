/*
 * Shows a full-screen preview of a chosen video before it is sent in chat, following the same flow
 * as the image preview. The uri travels in the arguments bundle, the presenter is injected in
 * onCreate, attached in onViewCreated and detached in onDestroyView. The presenter is also told
 * when the screen becomes visible in onResume and hidden in onPause. A back press exits through
 * the root navigation controller.
 */
package mobi.garlavel.messenger2.media.previewvideo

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
import mobi.garlavel.messenger2.media.previewvideo.di.DaggerChatPreviewVideoComponent

class ChatPreviewVideoFragment : NewToolbarFragment(), IMessengerFragment {

    companion object {
        const val TAG = "ChatPreviewVideoFragment"

        /**
         * The key is a string literal rather than a companion constant, so any reader of this
         * bundle must use the same exact text.
         */
        fun provideArgumentsBundle(uri: Uri): Bundle = createBundle {
            set("PARAM_VIDEO_URI", uri)
        }
    }

    private val toolbarLazy: Lazy<Toolbar> = bindView(R.id.toolbar)

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var presenter: PreviewVideoPresenter

    override fun getFragmentToolbar(): Toolbar = toolbarLazy.value

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration().state(ToolbarState.BACK).title(getString(R.string.messenger_confirm_video_send_title)).navIconRes(R.drawable.arrow_back)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must finish before super.onCreate so that base-class code runs with the
        // presenter and controller already set; the host activity must be an AppCompatActivity, or
        // the cast throws.
        DaggerChatPreviewVideoComponent
            .factory()
            .create(Injector.requireActivityComponent(requireActivity()), requireActivity() as AppCompatActivity)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_preview_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty bundle stands in for absent arguments, so attach always receives a Bundle.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onResume() {
        super.onResume()
        // This is called after super.onResume and matched by onHideScreen before super.onPause, so
        // the presenter's shown period lies inside the fragment's resumed state.
        presenter.onShowScreen()
    }

    override fun onPause() {
        presenter.onHideScreen()
        super.onPause()
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView, while the view passed in attach is
        // still alive.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Back always leaves the screen and returns true, so the event is not handled again.
        rootNavigationController.exit()
        return true
    }
}
