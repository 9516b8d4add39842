/*
 * Wraps the REST content endpoint for publishing categories. getCategories fetches the root
 * categories and unwraps their response data, and putCategories sends the category ids chosen for
 * a content item. The presenter subscribes to getCategories on the IO scheduler.
 */
package mobi.garlavel.studio.publish.categories

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.studio.publish.categories.entity.ContentCategoriesResponse

/**
 * Repository that loads and updates content categories for publishing.
 */
class PublishMemeCategoriesRepository(
    private val contentRest: GarlaVelRestRequestRx.Content
) : Repository {

    /**
     * Used for injection; binds the repository to GarlaVelRestRequestRx.Content.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.Content)

    fun getCategories(): Observable<ContentCategoriesResponse> =
        contentRest.getRootContentCategories().map { extractData(it) }

    fun putCategories(contentId: String, categories: List<String>): Observable<RestResponse<Void>> =
        contentRest.putContentCategories(contentId, categories)

    /**
     * If data is null or of another type, the cast throws inside map, and the observable then ends
     * with an error.
     */
    private fun extractData(response: RestResponse<*>): ContentCategoriesResponse =
        response.data as ContentCategoriesResponse
}
