package co.garlavel.imort.taggroup

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * The "more" item a collapsed TagViewGroup shows in place of its hidden tags; a tap expands the
 * group.
 */
internal class Dots(context: Context) : AppCompatImageView(context)
