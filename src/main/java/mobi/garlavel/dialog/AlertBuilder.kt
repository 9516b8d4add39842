package mobi.garlavel.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert dialog builder, in the context's theme.
 */
class AlertBuilder(context: Context) : AlertDialog.Builder(context)
