/*
 * Hosts the location-request list screen behind a back-style toolbar and hands all list work to an
 * injected presenter. The presenter is attached to the inflated view in onViewCreated and detached
 * in onDestroyView, so it runs only while the view exists. actionListener may be set before or
 * after injection: the setter forwards it once the presenter exists, and onViewCreated forwards
 * any value stored earlier. Back handling depends on a flag read from the arguments.
 */
package mobi.garlavel.map.requests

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

class GeoRequestsFragment : NewToolbarFragment() {

    /**
     * Filled by dependency injection; reading it before injection throws, as it does for any
     * lateinit property.
     */
    @Inject
    lateinit var presenter: GeoRequestsPresenter

    var actionListener: (() -> Unit)? = null
        set(value) {
            field = value
            // The check avoids that exception when the listener is assigned before injection; the
            // stored value is forwarded later in onViewCreated.
            if (::presenter.isInitialized) {
                presenter.actionListener = value
            }
        }

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.map_user_location_requests_title))
            .navIconRes(R.drawable.arrow_back)

    // NOTE: for init from the Activity screen
    private var fromActivity = false

    /**
     * With no arguments or no such key, fromActivity stays false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fromActivity = it.getBoolean(FROM_PROFILE_KEY, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_geo_requests, container, false)
    }

    override fun getFragmentToolbar(): Toolbar? = toolbarView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty Bundle is passed, so the presenter never receives saved state.
        presenter.attach(view, Bundle())
        actionListener?.let { presenter.actionListener = it }
    }

    override fun onDestroyView() {
        // Detaching first clears the presenter's subscriptions and its view holder, so no result
        // reaches the torn-down view.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // With the flag set, the base class decides; otherwise the fragment removes itself from
        // the activity's fragment manager and reports the press as consumed.
        return if (fromActivity) {
            super.onBackPressed()
        } else {
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this)
                .commit()
            true
        }
    }

    companion object {
        const val TAG = "GeoRequestsFragment"
        const val FROM_PROFILE_KEY = "FROM_ACTIVITY_KEY"
    }
}
