package mobi.garlavel.studio.v2.editing.viewmodel

import android.net.Uri
import android.util.Size

/**
 * The video being edited; the size is null until it is measured.
 */
class VideoSource(val uri: Uri, val size: Size? = null)
