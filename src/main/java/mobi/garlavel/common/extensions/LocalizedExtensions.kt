/*
 * Returns the text mapped to the language of the device's primary locale, comparing only the
 * language so the region is ignored; a missing or blank entry falls back to defaultText.
 */
package mobi.garlavel.common.extensions

import android.content.Context
import android.os.Build
import java.util.Locale

fun Context.getLocalizedText(
    defaultText: String,
    localizedTextMap: Map<Language, String>
): String {
    val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        resources.configuration.locale
    }
    val res = localizedTextMap.entries.firstOrNull {
        locale.language == (Locale(it.key.code)).language
    }?.value

    return res.takeUnless { it.isNullOrBlank() } ?: defaultText
}
