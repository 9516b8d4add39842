package mobi.garlavel.app.icon.managers

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import javax.inject.Inject

/**
 * Knows whether the launcher lets the app pin its icon as a shortcut.
 */
class AppIconManager @Inject constructor(private val context: Context) {

    fun canPlaceIcon(): Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(context)
}
