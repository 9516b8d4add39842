package mobi.garlavel.studio.v2.editing.viewmodel

import android.net.Uri
import android.util.Size

/**
 * The video being edited, with its measured frame size.
 */
class VideoSource(val uri: Uri, val size: Size)
