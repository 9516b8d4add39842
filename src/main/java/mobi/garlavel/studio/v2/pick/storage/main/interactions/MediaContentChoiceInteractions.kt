/*
 * Turns tile taps into a stream for the storage presenter. The fragment scope gives the tiles and
 * the presenter one shared instance per graph.
 */
package mobi.garlavel.studio.v2.pick.storage.main.interactions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

/**
 * Carries a tap on a storage tile to the storage presenter.
 */
@FragmentScope
class MediaContentChoiceInteractions @Inject constructor() : Interactions {

    /**
     * A tap made before anyone subscribes is lost, and each subscriber sees only later taps.
     */
    private val chosenMediaContentSubject = PublishSubject.create<StudioMediaContent>()

    /**
     * Exposed as a plain Observable, so only mediaContentChosen can emit.
     */
    val chosenMediaContentChanges: Observable<StudioMediaContent>
        get() = chosenMediaContentSubject

    fun mediaContentChosen(content: StudioMediaContent) {
        chosenMediaContentSubject.onNext(content)
    }
}
