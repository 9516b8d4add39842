/*
 * An injectable class with no members; NewsFeedMapper receives one through its constructor.
 */
package mobi.garlavel.domain.mappers

import javax.inject.Inject

class NewsEntityMapper @Inject constructor()
