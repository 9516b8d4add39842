package mobi.garlavel.config

import mobi.garlavel.rest.content.Region

/**
 * The User-Agent project name for the region. The region is null until it is known.
 */
fun interface ProjectUserAgent {
    operator fun invoke(region: Region?): String
}
