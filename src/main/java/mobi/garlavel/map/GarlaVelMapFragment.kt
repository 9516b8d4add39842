/*
 * Hosts the map screen: it forwards the fragment lifecycle to the embedded MapView, hands the view
 * and a starting bundle to the injected presenter, and picks a toolbar layout from two feature
 * criteria. The starting bundle comes from resolveInitialBundle, which prefers the view model's
 * stored bundle over saved state. On resume the map resumes only when geo permission is granted
 * and location is enabled on the phone. Otherwise the menu is opened on the map item.
 */
package mobi.garlavel.map

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.MapView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.toolbar.ToolbarDecoration

class GarlaVelMapFragment : NewMenuFragment() {
    @Inject
    lateinit var presenter: IMapFragmentPresenter
    @Inject
    lateinit var viewModel: MapFragmentViewModel
    @Inject
    lateinit var geoCriterion: GeoCriterion
    @Inject
    lateinit var newSectionNamesCriterion: NewSectionNamesCriterion

    /**
     * The hamburger toolbar is used when either criterion is enabled, and the plain maps toolbar
     * only when both are off.
     */
    override fun getToolbarLayout(): Int =
        if (featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled || newSectionNamesCriterion.isNewSectionNamesEnabled) {
            R.layout.menu_toolbar_maps_hamburger_layout
        } else {
            R.layout.menu_toolbar_maps_layout
        }
    override fun getFragmentToolbar(): Toolbar = toolbar
    private val mapView: MapView by bindView(R.id.viewMap)
    private val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration().titleColor(Color.WHITE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView gets onCreate here, and onStart, onResume, onPause, onStop and onDestroy
        // from the matching fragment callbacks, as the Maps SDK expects.
        mapView.onCreate(savedInstanceState)
        presenter.attach(view, resolveInitialBundle(savedInstanceState, arguments, viewModel.locationBundle))
    }

    override fun onDestroy() {
        viewModel.clearModel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        val viewState = Bundle()
        presenter.saveState()
        viewModel.locationBundle = viewState
        presenter.detach()
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (geoCriterion.hasGeoPermission() && geoCriterion.isLocationEnabledOnPhone) {
            mapView.onResume()
        } else {
            // Without permission, or with location services off, the map is not resumed and the
            // menu activity is started for the map item instead.
            requireActivity().startActivity(Navigator.navigateToMenu(activity, MainMenuItem.MAP))
        }
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    /**
     * Prefers the view model's bundle over the saved state and moves the
     * show-requests flag from the fragment arguments into the result.
     */
    private fun resolveInitialBundle(
        savedInstanceState: Bundle?,
        fragmentArgs: Bundle?,
        viewModelBundle: Bundle
    ): Bundle {
        // A non-empty view model bundle wins; otherwise the saved state is used, or a fresh Bundle
        // when both are absent. The chosen object itself is returned, so the flag below is written
        // into it.
        val initialBundle = if (viewModelBundle.keySet().isNotEmpty()) {
            viewModelBundle
        } else {
            savedInstanceState ?: Bundle()
        }
        fragmentArgs?.let {
            if (it.containsKey(PARAM_SHOW_REQUESTS_ON_START)) {
                val showRequestsOnStart = it.getBoolean(PARAM_SHOW_REQUESTS_ON_START, false)
                initialBundle.putBoolean(PARAM_SHOW_REQUESTS_ON_START, showRequestsOnStart)
                // Removing the key makes the flag apply once. With args
                // {PARAM_SHOW_REQUESTS_ON_START=true}, an empty view model and no saved state, the
                // first call returns a new bundle holding true, and later calls no longer see the
                // flag.
                it.remove(PARAM_SHOW_REQUESTS_ON_START)
            }
        }
        return initialBundle
    }

    companion object {
        const val TAG = "GarlaVelMapFragment"
        const val PARAM_SHOW_REQUESTS_ON_START = "PARAM_SHOW_REQUESTS_ON_START"

        fun createInstance(args: Bundle?): GarlaVelMapFragment {
            val fragment = GarlaVelMapFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
