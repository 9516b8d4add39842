package mobi.garlavel.extraElements.session

import io.reactivex.Observable
import mobi.garlavel.rest.content.extraElements.ExtraElement

/**
 * Used where extra elements are off: loads none and keeps none.
 */
class FakeExtraElementsRepository : ExtraElementsRepository {

    override fun loadExtraElements(supportedElements: List<String>): Observable<List<ExtraElement>> =
        Observable.just(emptyList())

    override fun insert(elements: List<ExtraElement>) {}

    override fun query(type: String): ExtraElement? = null
}
