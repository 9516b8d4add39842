package mobi.garlavel.main

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import mobi.garlavel.di.scope.FragmentScope

/**
 * Tells the fragment's collaborators whether the fragment is appeared (shown to the user).
 * A new subscriber gets the last value at once; nothing is appeared until told so.
 */
@FragmentScope
class FragmentAppearedProvider @Inject constructor() {

    private val appearedSubject = BehaviorSubject.createDefault(false)

    val fragmentAppeared: Observable<Boolean>
        get() = appearedSubject.distinctUntilChanged()

    fun onAppearedChanged(appeared: Boolean) {
        appearedSubject.onNext(appeared)
    }
}
