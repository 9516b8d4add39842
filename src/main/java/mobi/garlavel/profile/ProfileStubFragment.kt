/*
 * Shows a stub in place of a profile screen, keeping the menu item to return to, which the
 * instance factory sets. The injected view controller supplies the layout. onViewCreated attaches
 * the auth-result controller with the stubbed item, then the view controller, then records a
 * registration-viewed event whose reason comes from that item. onDestroyView detaches both
 * controllers before the base teardown. Menu creation, selection and alpha changes go to the stub
 * menu controller. The toolbar is the bound view with an injected layout, decorated with the
 * featured tabs extension.
 */
package mobi.garlavel.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController
import mobi.garlavel.profile.stub.ProfileStubAuthResultController
import mobi.garlavel.profile.stub.ProfileStubMenuController
import mobi.garlavel.profile.stub.SocialAuthProfileStubViewController
import mobi.garlavel.social.auth.anlytics.AuthReasonUtils
import mobi.garlavel.util.kotlin.fragmentArgument

/**
 * Use the [ProfileStubFragment.instance] factory method to
 * create an instance of this fragment.
 */
class ProfileStubFragment : NewMenuFragment() {

    /**
     * Backed by fragmentArgument under key "MENU_TO_BE_BACK" with a null default. Only instance
     * writes it, and other code reads it through stubbedMenuItem.
     */
    private var menuItem: MainMenuItem? by fragmentArgument("MENU_TO_BE_BACK", null)
    val stubbedMenuItem: MainMenuItem?
        get() = menuItem

    /**
     * Toolbar layout id injected under the "toolbarLayout" name. It stays 0 until injection runs.
     */
    @Named("toolbarLayout")
    @LayoutRes
    @Inject
    @JvmField
    var toolbarLayoutRes: Int = 0

    @Inject
    lateinit var profileStubViewController: SocialAuthProfileStubViewController

    @Inject
    lateinit var profileStubAuthResultController: ProfileStubAuthResultController

    @Inject
    lateinit var innerAnalytic: InnerAnalytic

    @Inject
    lateinit var profileStubMenuController: ProfileStubMenuController

    @Inject
    lateinit var featuredCollectiveTabsToolbarController: IFeaturedCollectiveTabsToolbarController

    @Inject
    lateinit var keyboardController: KeyboardController

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    override fun getFragmentToolbar(): Toolbar? = toolbarView

    @LayoutRes
    override fun getToolbarLayout() = toolbarLayoutRes

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration().addToolbarExtension(featuredCollectiveTabsToolbarController)

    /**
     * The view controller picks the layout, and attachToRoot is false because the fragment manager
     * adds the view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(profileStubViewController.layoutRes, container, false)

    /**
     * Detaches in reverse of the attach order in onViewCreated, and before the base class tears
     * the view down.
     */
    override fun onDestroyView() {
        profileStubViewController.detach()
        profileStubAuthResultController.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The auth-result controller gets the item before the view controller attaches to the
        // view. The analytics event is sent last, after both are set up.
        profileStubAuthResultController.attachWithParams(stubbedMenuItem)
        profileStubViewController.attach(view)
        innerAnalytic.innerEvents().trackRegistrationViewed(AuthReasonUtils.getReasonForMenuItem(stubbedMenuItem))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        profileStubMenuController.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The menu controller handles the item first, and the base class is asked only when the
     * controller returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        profileStubMenuController.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    protected override fun applyMenuAlpha(menu: Menu, alpha: Int) {
        super.applyMenuAlpha(menu, alpha)
        profileStubMenuController.setMenuItemsAlpha(menu, alpha)
    }

    companion object {

        @JvmStatic
        fun instance(mainMenuItem: MainMenuItem?): ProfileStubFragment {
            // Sets the argument right after construction, before the fragment is added anywhere.
            return ProfileStubFragment().apply {
                menuItem = mainMenuItem
            }
        }
    }
}
