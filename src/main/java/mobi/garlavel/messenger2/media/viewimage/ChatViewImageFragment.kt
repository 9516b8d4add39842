/*
 * Shows one image in a fragment with a back-arrow toolbar, passing the inflated view and the
 * fragment arguments to an injected presenter. Callers build the arguments with
 * provideArgumentsBundle. onCreate injects the presenter and navigation controller before anything
 * else runs. The presenter is attached once the view exists and detached when the view is torn
 * down. A back press exits through the root navigation controller.
 */
package mobi.garlavel.messenger2.media.viewimage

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
import mobi.garlavel.messenger2.media.ChatViewImagePresenter
import mobi.garlavel.messenger2.media.viewimage.di.DaggerChatViewImageComponent

class ChatViewImageFragment : NewToolbarFragment(), IMessengerFragment {

    companion object {
        const val TAG = "ChatViewImageFragment"
        const val PARAM_IMAGE_URI = "PARAM_IMAGE_URI"

        /**
         * Stores the URI under PARAM_IMAGE_URI; this bundle is what onViewCreated later hands to
         * the presenter unchanged.
         */
        fun provideArgumentsBundle(uri: Uri): Bundle {
            return createBundle {
                set(PARAM_IMAGE_URI, uri)
            }
        }
    }

    private val toolbarView by bindView<Toolbar>(R.id.toolbar)

    @Inject
    lateinit var presenter: ChatViewImagePresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .navIconRes(R.drawable.arrow_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are set before the base
        // class and any later lifecycle call can touch them. The component is built from the
        // activity's component, and requireActivity throws if the fragment is not attached.
        DaggerChatViewImageComponent
            .factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Detach runs before super while the view still exists. Because attach and detach follow
        // each view creation, a fragment whose view is rebuilt attaches again.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment created without arguments gives the presenter an empty bundle instead of
        // null.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    private fun findToolbar(): Toolbar = toolbarView

    override fun getFragmentToolbar(): Toolbar {
        return findToolbar()
    }

    override fun onBackPressed(): Boolean {
        rootNavigationController.exit()
        // Returning true marks the back press as handled, so no default back handling runs after
        // the exit.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_view_image, container, false)
    }
}
