package mobi.garlavel.studio.v2.publish.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges
import mobi.garlavel.util.kotlin.savedStateChangesNullable

/**
 * The post options chosen on the publish screen, kept in the saved state. A null location or
 * subscribers-only flag means not chosen yet; a scheduled time of -1 means no schedule.
 */
class StudioPublishViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    var chosenLocation: LatLng? by savedStateHandle.savedState(CHOSEN_LOCATION, null)

    /**
     * Emits each chosen location; nothing while none is chosen.
     */
    val chosenLocationChanges: Observable<LatLng>
        get() = chosenLocationOptionalChanges.filter { !it.isEmpty() }.map { it.get() }

    private val chosenLocationOptionalChanges by savedStateHandle.savedStateChangesNullable<LatLng>(CHOSEN_LOCATION)

    var isForSubscribersOnly: Boolean? by savedStateHandle.savedState(IS_FOR_SUBSCRIBERS_ONLY, null)

    /**
     * Emits each set value; nothing while none is set.
     */
    val subscribersOnlyChanges: Observable<Boolean>
        get() = subscribersOnlyOptionalChanges.filter { !it.isEmpty() }.map { it.get() }

    private val subscribersOnlyOptionalChanges by savedStateHandle.savedStateChangesNullable<Boolean>(IS_FOR_SUBSCRIBERS_ONLY)

    var scheduledPostDateTimeSec: Long by savedStateHandle.savedState(SCHEDULED_POST_DATE_TIME_SEC, -1L)

    val scheduledPostDateTimeSecChanges: Observable<Long> by savedStateHandle.savedStateChanges(SCHEDULED_POST_DATE_TIME_SEC, -1L)

    /**
     * True while the user is picking a location; the location presenter resets it when the pick ends.
     */
    var inLocationChoiceMode: Boolean by savedStateHandle.savedState(IN_LOCATION_CHOICE_MODE, false)

    val locationChoiceModeChanges: Observable<Boolean> by savedStateHandle.savedStateChanges(IN_LOCATION_CHOICE_MODE, false)

    private companion object {
        const val CHOSEN_LOCATION = "chosen_location"
        const val IS_FOR_SUBSCRIBERS_ONLY = "is_for_subscribers_only"
        const val SCHEDULED_POST_DATE_TIME_SEC = "scheduled_post_date_time_sec"
        const val IN_LOCATION_CHOICE_MODE = "in_location_choice_mode"
    }
}
