package mobi.garlavel.profile

import android.graphics.Bitmap

/**
 * Blurs the profile cover and the toolbar background behind it.
 */
interface IProfileBlurController {
    fun attach()
    fun detach()
    fun onCoverBlurChanged(radius: Int, bitmap: Bitmap, needUpdate: Boolean)
    fun onUpdateCover(bitmap: Bitmap)
    fun reset()
    fun cancelBlurOperations()
    fun setToolbarBackgroundVisibility(isVisible: Boolean)
}
