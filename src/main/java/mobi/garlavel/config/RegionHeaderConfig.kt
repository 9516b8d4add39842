package mobi.garlavel.config

import mobi.garlavel.rest.content.Region

/**
 * The region header value for the region. The region is null until it is known.
 */
fun interface RegionHeaderConfig {
    operator fun invoke(region: Region?): String
}
