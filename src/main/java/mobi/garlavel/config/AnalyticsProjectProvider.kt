package mobi.garlavel.config

import mobi.garlavel.rest.content.Region

/**
 * The analytics project name for the region; null when the region has none. The region is null until it is known.
 */
fun interface AnalyticsProjectProvider {
    operator fun invoke(region: Region?): String?
}
