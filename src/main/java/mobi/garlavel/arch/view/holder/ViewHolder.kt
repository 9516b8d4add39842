package mobi.garlavel.arch.view.holder

import android.content.Context
import android.view.View

/**
 * Holds the views of one piece of screen.
 */
interface ViewHolder {
    val view: View

    val context: Context
        get() = view.context

    fun unbind()
}
