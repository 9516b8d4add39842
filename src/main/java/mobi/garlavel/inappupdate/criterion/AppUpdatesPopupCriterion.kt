package mobi.garlavel.inappupdate.criterion

import androidx.fragment.app.Fragment
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.inappupdate.store.InAppUpdatesStore
import mobi.garlavel.popup.PopupCriterion
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * The popup queue's answer for the app update popups, in the order AppUpdatesPresenter picks them:
 * a force update always shows; the in-app offer shows on supported fragments once the store's check
 * has ended with an update on offer (a failed check shows nothing).
 */
class AppUpdatesPopupCriterion @Inject constructor(
    private val fragment: Fragment,
    private val forceUpdateCriterion: ForceUpdateCriterion,
    private val inAppUpdatesCriterion: InAppUpdatesCriterion,
    private val inAppUpdatesPopupCriterion: InAppUpdatesPopupCriterion,
    private val inAppUpdatesStore: Lazy<InAppUpdatesStore>,
    private val dispatchersProvider: CoroutinesDispatchersProvider
) : PopupCriterion {

    override fun canShowPopup(): Single<Boolean> = when {
        forceUpdateCriterion.isForceUpdateEnabled() -> Single.just(true)
        inAppUpdatesCriterion.isInAppUpdatesEnabled() && inAppUpdatesPopupCriterion.isFragmentSupported(fragment) ->
            rxSingle(dispatchersProvider.mainDispatcher) {
                CanShowPopupMapFlow(CanShowPopupFilterFlow(inAppUpdatesStore.get().states)).first()
            }
        else -> Single.just(false)
    }
}
