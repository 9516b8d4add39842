package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.annotation.DrawableRes
import mobi.garlavel.R

/**
 * Where the caption stands; the switcher icon shows the side the caption moves to.
 */
enum class StudioCaptionDirection(@DrawableRes val switcherDrawableRes: Int) {
    TOP(R.drawable.studio_caption_direction_bottom),
    BOTTOM(R.drawable.studio_caption_direction_top)
}
