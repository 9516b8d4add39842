package mobi.garlavel.popup

import io.reactivex.Single

/**
 * Whether a popup of the popup queue may show now.
 */
interface PopupCriterion {
    fun canShowPopup(): Single<Boolean>
}
