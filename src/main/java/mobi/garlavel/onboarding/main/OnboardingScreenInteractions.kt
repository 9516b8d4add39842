package mobi.garlavel.onboarding.main

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope

/**
 * The onboarding screens report here that they are done; the onboarding controller then shows the
 * next one.
 */
@ActivityScope
class OnboardingScreenInteractions @Inject constructor() {

    private val screenSubject = PublishSubject.create<Any>()

    /**
     * Emits once per completed screen.
     */
    val screenObservable: Observable<Any>
        get() = screenSubject

    fun screenCompleted() {
        screenSubject.onNext(Unit)
    }
}
