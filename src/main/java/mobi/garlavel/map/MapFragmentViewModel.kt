package mobi.garlavel.map

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * Keeps the map screen's state (camera and panels) while its view is rebuilt, so the map opens
 * where it was left.
 */
class MapFragmentViewModel : ViewModel() {

    var locationBundle: Bundle = Bundle()

    fun clearModel() {
        locationBundle = Bundle()
    }
}
