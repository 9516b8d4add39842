/*
 * When the store starts, this dispatches TrackViewShowed so the executor records that the popup
 * was shown.
 */
package mobi.garlavel.challenges.impl.popup.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper

internal class PopupBootstrapper : CoroutineBootstrapper<PopupStore.Action>() {

    override fun invoke() {
        dispatch(PopupStore.Action.TrackViewShowed)
    }
}
