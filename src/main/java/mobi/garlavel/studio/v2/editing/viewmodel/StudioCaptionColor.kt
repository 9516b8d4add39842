package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.annotation.ColorRes
import mobi.garlavel.R

enum class StudioCaptionColor(@ColorRes val textColor: Int, @ColorRes val backgroundColor: Int) {
    WHITE(R.color.studio_caption_white_text, R.color.studio_caption_white_background),
    BLACK(R.color.studio_caption_black_text, R.color.studio_caption_black_background)
}
