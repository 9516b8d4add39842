package mobi.garlavel.gallery.analytics

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.util.kotlin.savedState

/**
 * The gallery's ranking session, kept across recreation: the position of the viewed content in
 * the session and when the session's last view happened.
 */
class GalleryAnalyticsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    var rankedSessionContentPosition: Int by savedState(savedStateHandle, RANKED_SESSION_CONTENT_POSITION, 0)

    var rankedSessionStartTimeMillis: Long by savedState(savedStateHandle, RANKED_SESSION_START_TIME_MILLIS, 0L)

    private companion object {
        const val RANKED_SESSION_CONTENT_POSITION = "ranked_session_content_position"
        const val RANKED_SESSION_START_TIME_MILLIS = "ranked_session_start_time_millis"
    }
}
