package co.garlavel.imort.taggroup

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * The pencil item a TagViewGroup shows after its tags when editing them is offered.
 */
internal class PencilTag(context: Context) : AppCompatImageView(context)
