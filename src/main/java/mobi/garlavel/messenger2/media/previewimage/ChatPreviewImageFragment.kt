/*
 * Shows a full-screen preview of a chosen image before it is sent in chat. Callers build the
 * arguments with provideArgumentsBundle, which stores the uri under PARAM_IMAGE_URI. onCreate
 * injects the navigation controller and presenter from a Dagger component built on the activity's
 * component. The presenter receives the view and arguments in onViewCreated and is detached in
 * onDestroyView. A back press always exits through the root navigation controller.
 */
package mobi.garlavel.messenger2.media.previewimage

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
import mobi.garlavel.messenger2.media.PreviewImagePresenter
import mobi.garlavel.messenger2.media.previewimage.di.DaggerChatPreviewImageComponent

class ChatPreviewImageFragment : NewToolbarFragment(), IMessengerFragment {

    companion object {
        const val TAG = "ChatPreviewImageFragment"

        const val PARAM_IMAGE_URI = "PARAM_IMAGE_URI"

        fun provideArgumentsBundle(
            uri: Uri
        ): Bundle = createBundle {
            set(PARAM_IMAGE_URI, uri)
        }
    }

    private val toolbarLazy: Lazy<Toolbar> = bindView(R.id.toolbar)

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var presenter: PreviewImagePresenter

    override fun getFragmentToolbar(): Toolbar = toolbarLazy.value

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration().state(ToolbarState.BACK).title(getString(R.string.messenger_confirm_image_send_title)).navIconRes(R.drawable.arrow_back)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when
        // base-class code in that call runs; the cast requires the host to be an
        // AppCompatActivity.
        DaggerChatPreviewImageComponent
            .factory()
            .create(Injector.requireActivityComponent(requireActivity()), requireActivity() as AppCompatActivity)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_preview_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no arguments were set, an empty bundle is passed, so the presenter never receives
        // null.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView lets the presenter release its work while the view
        // it was given still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        rootNavigationController.exit()
        // Returning true marks the back event as consumed, so no further default back handling is
        // needed.
        return true
    }

}
