package mobi.garlavel.search.data

import android.os.Parcelable
import androidx.lifecycle.ViewModel

/**
 * Keeps the scroll state of a search result list across configuration changes.
 */
class SearchViewModel : ViewModel() {

    var savedRecyclerState: Parcelable? = null
}
