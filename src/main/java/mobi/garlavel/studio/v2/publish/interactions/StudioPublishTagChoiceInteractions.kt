package mobi.garlavel.studio.v2.publish.interactions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions

/**
 * Carries a tag tapped among the suggestions to the presenters that add it to the post.
 */
class StudioPublishTagChoiceInteractions @Inject constructor() : Interactions {

    private val tagChoiceSubject = PublishSubject.create<String>()

    fun tagChosen(tag: String) {
        tagChoiceSubject.onNext(tag)
    }

    fun tagChoiceChanged(): Observable<String> = tagChoiceSubject
}
