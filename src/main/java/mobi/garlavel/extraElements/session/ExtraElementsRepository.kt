package mobi.garlavel.extraElements.session

import io.reactivex.Observable
import mobi.garlavel.rest.content.extraElements.ExtraElement

/**
 * Loads the session's extra elements from the backend and keeps them locally by type.
 */
interface ExtraElementsRepository {

    fun loadExtraElements(supportedElements: List<String>): Observable<List<ExtraElement>>

    fun insert(elements: List<ExtraElement>)

    fun query(type: String): ExtraElement?
}
