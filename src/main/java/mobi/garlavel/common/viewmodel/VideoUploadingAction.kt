/*
 * A pending video upload, kept as LastAction with its arguments in a Bundle.
 */
package mobi.garlavel.common.viewmodel

import android.os.Bundle
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Bundle into the saved state along with the action.
 */
@Parcelize
data class VideoUploadingAction(val bundle: Bundle) : LastAction()
