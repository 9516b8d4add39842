package mobi.garlavel.onboarding.gender.interactions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * Carries the gender the user picked from the choice buttons to the screen's presenter.
 */
@FragmentScope
class GenderChoiceInteractions @Inject constructor() {
    private val genderChoiceSubject = PublishSubject.create<String>()

    fun genderChosen(gender: String) {
        genderChoiceSubject.onNext(gender)
    }

    fun genderChoiceChanges(): Observable<String> = genderChoiceSubject
}
