package mobi.garlavel.profile.myactivity

import android.content.Context
import androidx.core.content.ContextCompat
import mobi.garlavel.R

/**
 * Colours of the rows in the user's activity list.
 */
class MyActivityResourceHelper(context: Context) {

    val white: Int = ContextCompat.getColor(context, R.color.white)

    val whiteAlpha60: Int = ContextCompat.getColor(context, R.color.white_60)
}
