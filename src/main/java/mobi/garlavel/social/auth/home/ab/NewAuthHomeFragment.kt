/*
 * Hosts the auth home screen. It inflates auth_fragment, attaches the injected AuthHomePresenter
 * once the view exists and detaches it before the view is destroyed. The toolbar uses the closable
 * logo layout together with the injected extension controller. The inflated toolbar view is set as
 * the action bar only when the host activity is MenuActivity.
 */
package mobi.garlavel.social.auth.home.ab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration

class NewAuthHomeFragment : NewToolbarFragment() {

    @Inject
    lateinit var authHomePresenter: AuthHomePresenter

    @Inject
    lateinit var toolbarExtensionController: NewAuthHomeToolbarExtensionController

    private val toolbarView by bindView<View>(R.id.toolbar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.auth_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become an empty Bundle, so the presenter and both auth pages always
        // receive a non-null Bundle.
        authHomePresenter.attach(view, arguments ?: Bundle())
    }

    override fun onDestroyView() {
        // Detached before super.onDestroyView, so subscriptions end and the navigator is cleared
        // while the view hierarchy is still present.
        authHomePresenter.detach()
        super.onDestroyView()
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder = super.getDefaultToolbarDecoration()
            .customLayoutRes(R.layout.closable_logo_toolbar_layout)
            .addToolbarExtension(toolbarExtensionController)

    /**
     * Casts the view bound to R.id.toolbar; the cast throws if that view is not a Toolbar.
     */
    private val toolbar: Toolbar get() = toolbarView as Toolbar

    private fun isHostedInMenuActivity(): Boolean = requireActivity() is MenuActivity

    override fun getFragmentToolbar(): Toolbar = toolbar

    override fun isSetAsActionBar(): Boolean = isHostedInMenuActivity()

    companion object {
        const val TAG = "NewAuthHomeFragment"
    }
}
