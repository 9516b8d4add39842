/*
 * Hosts the social auth screen. It inflates the layout, wires a close-button presenter and a
 * social-buttons presenter to the created view, and attaches the auth result controller. Attaching
 * happens in onViewCreated and the matching detaches in onDestroyView, so all three are tied to
 * the fragment's view rather than the fragment itself.
 */
package mobi.garlavel.social.auth.home.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.social.auth.home.ab.RealAuthResultController

class SocialAuthHomeFragment : NewToolbarFragment() {

    @Inject
    lateinit var socialButtonsPresenter: SocialButtonsPresenter

    @Inject
    lateinit var authResultController: RealAuthResultController

    @Inject
    lateinit var closeButtonPresenter: CloseButtonPresenter

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun getFragmentToolbar(): Toolbar = toolbar

    /**
     * Returns false so the toolbar stays owned by the fragment instead of being installed as the
     * activity's action bar.
     */
    override fun isSetAsActionBar(): Boolean = false

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration().customLayoutRes(R.layout.logo_toolbar_layout)

    override fun onDestroyView() {
        // All three are detached before super.onDestroyView, mirroring the attach order's
        // counterpart in onViewCreated.
        authResultController.detach()
        socialButtonsPresenter.detach()
        closeButtonPresenter.detach()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.social_auth_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButtonPresenter.attach(view)
        socialButtonsPresenter.attach(view)
        authResultController.attach()
    }

    companion object {
        /**
         * Equals the fully qualified class name.
         */
        const val TAG = "mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment"
    }
}
