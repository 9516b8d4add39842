/*
 * Shows the map screen. It inflates the layout, forwards each lifecycle callback to the MapView,
 * and gives the root view and its arguments to the injected presenter, which does the actual work.
 * newInstance packs the start position, the patch flag and the content id into the argument
 * bundle. The presenter is attached in onViewCreated after mapView.onCreate, and detached in
 * onDestroyView before the map is destroyed.
 */
package mobi.garlavel.studio.publish.geo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState

class ContentGeoFragment : NewToolbarFragment() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun getFragmentToolbar(): Toolbar = toolbar
    private val mapView: MapView by bindView(R.id.viewMap)

    /**
     * This must be injected before onViewCreated runs; otherwise the lateinit access there throws.
     */
    @Inject
    lateinit var presenter: ContentGeoPresenter

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .showTitle(true)
            .title(getString(R.string.studio_select_geo))
            .navIconRes(R.drawable.arrow_back)
            .state(ToolbarState.BACK)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_publish_geo, container, false)
    }

    /**
     * Detaching first makes the controller drop its GoogleMap reference before the MapView tears
     * the map down.
     */
    override fun onDestroyView() {
        presenter.detach()
        mapView.onDestroy()
        super.onDestroyView()
    }

    /**
     * MapView needs every lifecycle event forwarded. Pause and stop go out before super; start and
     * resume go out after super.
     */
    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mapView.onCreate must run before getMapAsync, which presenter.attach triggers through
        // the controller.
        mapView.onCreate(savedInstanceState)
        // A fragment created without newInstance gets an empty bundle. That means no start
        // position and a false patch flag, so saving just returns the camera centre.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    companion object {
        const val TAG = "ContentGeoFragment"
        const val GEO_LATLNG_KEY = "GEO_LATLNG_KEY"
        const val GEO_CONTENT_ID = "GEO_CONTENT_ID_KEY"
        const val GEO_PATCH_INSTANTLY = "GEO_PATCH_INSTANTLY_KEY"
        /**
         * The nullable values are written only when present, so readers find an absent key instead
         * of a null. For example, newInstance(null, true, "42") yields only the flag and the id,
         * and the map then opens on the user's location.
         */
        fun newInstance(startLatLng: LatLng?, patchInstantly: Boolean, cid: String?): ContentGeoFragment {
            return ContentGeoFragment().apply {
                arguments = createBundle {
                    set(GEO_PATCH_INSTANTLY, patchInstantly)
                    startLatLng?.let { latLng ->
                        set(GEO_LATLNG_KEY, latLng)
                    }
                    cid?.let { id ->
                        set(GEO_CONTENT_ID, id)
                    }
                }
            }
        }
    }
}
