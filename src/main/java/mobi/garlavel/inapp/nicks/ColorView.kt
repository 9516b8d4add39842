/*
 * Draws one selectable colour swatch. It shows a white circle tinted by multiplying it with the
 * chosen colour, and sets a selection drawable as its background while it is selected. Size,
 * padding and horizontal margins come from dimension resources and are applied once at
 * construction as LinearLayout params, so the swatch expects a LinearLayout parent.
 */
package mobi.garlavel.inapp.nicks

import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.LinearLayout
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.ColorUtils

class ColorView(context: Context) : ImageView(context) {

    var isColorSelected = false
        set(value) {
            if (value) {
                @Suppress("DEPRECATION")
                background = resources.getDrawable(R.drawable.color_nick_selection)
            } else {
                background = null
            }
            field = value
        }

    var color = "ffffff"
        set(value) {
            // The !! throws a NullPointerException on an unparseable value, before either the
            // filter or the field changes. Multiplying white by the colour gives exactly that
            // colour, so ff0000 draws a pure red circle.
            val intColor = ColorUtils.parseColor(value)!!
            setColorFilter(intColor, PorterDuff.Mode.MULTIPLY)
            field = value
        }

    private val size = resources.getDimensionPixelSize(R.dimen.nick_color_view_size)
    private val padding = resources.getDimensionPixelSize(R.dimen.nick_color_view_padding)
    private val margin = resources.getDimensionPixelSize(R.dimen.nick_color_view_margin)

    init {
        layoutParams = LinearLayout.LayoutParams(size, size).apply {
            setMargins(margin, 0, margin, 0)
        }
        setPadding(padding, padding, padding, padding)
        setImageResource(R.drawable.white_circle)
    }
}
