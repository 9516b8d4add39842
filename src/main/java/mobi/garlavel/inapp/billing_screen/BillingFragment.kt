/*
 * Shows the purchases screen as a toolbar fragment: it inflates fragment_billing, hands the
 * created view to the injected presenter and releases the presenter when the view goes away. The
 * toolbar gets a back state with the purchases title and arrow icon.
 */
package mobi.garlavel.inapp.billing_screen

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
import mobi.garlavel.main.toolbar.ToolbarState

class BillingFragment : NewToolbarFragment() {

    private val toolbarLazy = bindView<Toolbar>(R.id.toolbar)

    @Inject
    lateinit var presenter: BillingFragmentPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_billing, container, false)
        return view
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.profile_action_purchases))
            .navIconRes(R.drawable.arrow_back)
    }

    override fun onDestroyView() {
        // Detaching before super disposes click and load subscriptions and drops view references
        // while the view still exists; the presenter attaches again on the next onViewCreated.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter binds its view holder and starts loading here, so the layout must already
        // be inflated.
        presenter.attach(view)
    }

    override fun getFragmentToolbar(): Toolbar {
        return toolbarView
    }

    private val toolbarView: Toolbar
        get() = toolbarLazy.value
}
