/*
 * Shows a chat's cover image with the chat title on its own screen. The companion builds the
 * argument bundle that the presenter later reads back. onCreate injects the presenter and the
 * navigation controller through a generated component before the base class runs. onViewCreated
 * hands the view and arguments to the presenter, onDestroyView detaches it, and a back press
 * leaves through the root navigation controller.
 */
package mobi.garlavel.messenger2.ui.chatsettings.cover_viewer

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
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.ui.chatsettings.cover_viewer.di.DaggerCoverViewerComponent

class CoverViewerFragment : NewToolbarFragment(), IMessengerFragment {

    companion object {
        const val PARAM_TITLE = "PARAM_TITLE"
        const val PARAM_COVER_URL = "PARAM_COVER_URL"
        const val PARAM_CHAT_TYPE = "PARAM_CHAT_TYPE"
        const val TAG = "CoverViewerFragment"

        /**
         * A null coverUrl is stored as an empty string, so the presenter's String cast still
         * succeeds; for example (null, "Team", 1) stores "" for the cover, "Team" for the title
         * and 1 for the type.
         */
        fun provideArgumentsBundle(coverUrl: String?, chatTitle: String, chatType: Int): Bundle {
            return createBundle {
                set(PARAM_COVER_URL, coverUrl.orEmpty())
                set(PARAM_TITLE, chatTitle)
                set(PARAM_CHAT_TYPE, chatType)
            }
        }
    }

    @Inject
    lateinit var presenter: CoverViewerPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    private val toolbarView by bindView<Toolbar>(R.id.toolbar)

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        // Swaps in the media-viewer toolbar layout on top of the base decoration, which
        // getFragmentToolbar then returns through toolbarView.
        return super.getDefaultToolbarDecoration().customLayoutRes(R.layout.toolbar_chat_media_viewer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class starts its work; the cast throws if the host activity is not an
        // AppCompatActivity.
        DaggerCoverViewerComponent.factory().create(
            Injector.requireActivityComponent(requireActivity()),
            this,
            requireActivity() as AppCompatActivity,
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The presenter lets go of the view before the base class tears it down.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment has no arguments, Bundle.EMPTY is passed instead of null.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun getFragmentToolbar(): Toolbar {
        return toolbarView
    }


    override fun onBackPressed(): Boolean {
        // Returning true reports the back press as handled, so no further back handling runs after
        // the exit.
        rootNavigationController.exit()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_cover_viewer, container, false)
    }
}
