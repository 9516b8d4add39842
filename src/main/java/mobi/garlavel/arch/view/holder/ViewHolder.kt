package mobi.garlavel.arch.view.holder

import android.view.View

/**
 * Holds the views of one piece of screen.
 */
interface ViewHolder {
    val view: View

    fun unbind()
}
