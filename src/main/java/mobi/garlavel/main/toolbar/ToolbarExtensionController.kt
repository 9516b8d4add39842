package mobi.garlavel.main.toolbar

import android.view.View

/**
 * Adds its own views or behaviour to a toolbar while the toolbar shows a screen's decoration.
 */
interface ToolbarExtensionController {
    fun bind(toolbar: View)

    fun unbind()
}
