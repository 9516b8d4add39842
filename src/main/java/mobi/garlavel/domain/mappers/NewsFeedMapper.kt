/*
 * An injectable class with no methods, holding the NewsEntityMapper its constructor receives.
 */
package mobi.garlavel.domain.mappers

import javax.inject.Inject

class NewsFeedMapper @Inject constructor(
    private val newsEntityMapper: NewsEntityMapper,
)
