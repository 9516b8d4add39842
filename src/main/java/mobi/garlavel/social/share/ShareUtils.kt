/*
 * Extracts a share variant, the part after the last underscore, from a share parameter or a URL's
 * s query parameter; fb_2 gives 2, and a value without an underscore gives empty.
 */
package mobi.garlavel.social.share

import android.net.Uri

const val SOCIAL_TYPE_DIVIDER = "_"

fun getVariantFromShareParam(shareParam: String?): String =
    if (shareParam?.contains(SOCIAL_TYPE_DIVIDER) == true) {
        shareParam.split(SOCIAL_TYPE_DIVIDER).last()
    } else ""

fun getVariantFromSharingUrl(url: String): String {
    val variant = Uri.parse(url).getQueryParameter("s") ?: ""
    return if (variant.contains(SOCIAL_TYPE_DIVIDER)) {
        variant.split(SOCIAL_TYPE_DIVIDER).last()
    } else ""
}
