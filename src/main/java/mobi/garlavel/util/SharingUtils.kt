/*
 * Builds an ACTION_SEND text/plain intent carrying the text, and adds a subject only when it is
 * non-null and non-empty.
 */
package mobi.garlavel.util

import android.content.Intent

fun shareText(subject: String? = null, text: String?): Intent =
        Intent().apply {
            action = android.content.Intent.ACTION_SEND
            if (subject?.isNotEmpty() == true) {
                putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
            }
            putExtra(android.content.Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
