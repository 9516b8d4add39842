package mobi.garlavel.notifications

import android.content.Context
import javax.inject.Inject

/**
 * Handles the notifications of content saved to the device; unscoped, built per use.
 */
class SaveContentNotificationHandler @Inject constructor(
    private val context: Context
)
