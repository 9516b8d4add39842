@file:JvmName("ClipBoardUtilsKt")

package mobi.garlavel.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

/**
 * Puts the text on the clipboard under the label.
 */
fun copyText(context: Context, label: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * Copies the text; showToast runs only below Android 13, which confirms a copy on its own.
 */
fun Context.copyTextAndShowToastIfNeeded(label: String = "", text: String, showToast: () -> Unit) {
    copyText(this, label, text)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        showToast()
    }
}
