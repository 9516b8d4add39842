/*
 * Hosts the chat screen and connects it to its presenter. onCreate builds the Dagger component for
 * this fragment and its activity, then injects the fields. onViewCreated hands the view and the
 * arguments to the presenter and sets window insets. onDestroyView detaches the presenter, so
 * attach and detach follow the view's lifecycle, not the fragment's. Back presses are handled by
 * exiting through the root navigation controller.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.ui.chatscreen.di.DaggerChatScreenComponent
import mobi.garlavel.util.applyBottomInset
import mobi.garlavel.util.applyImeAndNavigationBarMargins

class ChatScreenFragment : NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: ChatScreenPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    @Inject
    lateinit var verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration().customLayoutRes(R.layout.toolbar_chat_screen)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the injected fields are already set when
        // base-class code runs during creation.
        DaggerChatScreenComponent.factory()
                .create(
                        Injector.requireActivityComponent(requireActivity()),
                        this,
                        requireActivity() as AppCompatActivity
                )
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // This pairs with the attach in onViewCreated, so a recreated view gets a fresh attach.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This throws if the fragment was created without an arguments bundle.
        presenter.attach(view, arguments!!)

        // A null parent gives an empty child list, so the check is false and only the bottom inset
        // is applied.
        val parent = view.parent as? ViewGroup
        val isSiblingForContentView = parent?.children.orEmpty().any { it.id == R.id.galleryRoot }
        // Margins for both the keyboard and the navigation bar are used only when the vertical
        // barrel feed is on and a galleryRoot view sits beside this one. Otherwise only the bottom
        // inset is applied.
        if (verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled && isSiblingForContentView) {
            view.applyImeAndNavigationBarMargins()
        } else {
            view.applyBottomInset()
        }
    }

    override fun getFragmentToolbar(): Toolbar = toolbarView

    override fun isSetAsActionBar(): Boolean = false

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as consumed after exiting.
        rootNavigationController.exit()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null root means the layout is not attached here, and the root's XML
        // layout params are not resolved against the container.
        return inflater.inflate(R.layout.fragment_chat_screen, null)
    }

    companion object {
        const val TAG = "ChatScreenFragment"
    }
}
