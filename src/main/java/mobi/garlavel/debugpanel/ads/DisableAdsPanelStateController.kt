package mobi.garlavel.debugpanel.ads

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The "disable ads panel" switch as it stands on screen, before it is saved, so the other ads
 * modules can lock their switches at once. It starts from the saved value.
 */
@Singleton
class DisableAdsPanelStateController @Inject constructor(
    manager: AdsDebugPanelManager
) {

    private val stateSubject = BehaviorSubject.createDefault(manager.isAdsPanelDisabled)

    val disableAdsPanelStateObservable: Observable<Boolean>
        get() = stateSubject

    var disableState: Boolean
        get() = stateSubject.value!!
        set(value) {
            stateSubject.onNext(value)
        }
}
